package classroom

/** What the classroom screen does for its view model. */
sealed class ClassroomAction {
    data object NavigateBack : ClassroomAction()

    /** To the lessons of the user's course, on the dashboard. */
    data object NavigateToLessons : ClassroomAction()

    data object NavigateToSales : ClassroomAction()
}
