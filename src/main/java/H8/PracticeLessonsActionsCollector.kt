package H8

/**
 * Suspends until the actions flow completes or the caller is cancelled; one ActionHandler handles
 * every event in order.
 */
suspend fun PracticeLessonsFragment.subscribeToActions() {
    return viewModel.actions.collect(ActionHandler(this))
}
