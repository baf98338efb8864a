package input

/** A view model whose screen reports the position the learner moved to. */
interface ViewModelContract {
    fun onPositionChanged(position: Int)
}
