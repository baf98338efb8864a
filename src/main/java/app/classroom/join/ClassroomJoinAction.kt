/*
 * One-off commands the join view model sends to its fragment: close, hide the keyboard, or open a
 * web page.
 */
package app.classroom.join

sealed class ClassroomJoinAction {
    data object Close : ClassroomJoinAction()

    data object HideKeyboard : ClassroomJoinAction()

    data class NavigateToWebView(
        val url: String,
    ) : ClassroomJoinAction()
}
