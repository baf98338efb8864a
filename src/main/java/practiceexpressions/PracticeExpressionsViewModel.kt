package practiceexpressions

import base.BaseView

/** What PracticeExpressionsFragment asks of its view model. */
interface PracticeExpressionsViewModel : BaseView {
    /** Called on every start of the screen. */
    fun onStart()
}
