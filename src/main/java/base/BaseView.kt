package base

/** What every screen's view model offers its screen. */
interface BaseView {
    /** Called when the screen stops; does nothing unless the view model has work to stop with it. */
    fun onStopCoroutine() {}
}
