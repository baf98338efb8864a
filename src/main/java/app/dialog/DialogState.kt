package app.dialog

import app.dialog.content.DialogContent

/** Whether the lesson shows a dialog, and which. */
sealed class DialogState<out T : DialogContent> {
    data object Hidden : DialogState<Nothing>()

    data class Shown<out T : DialogContent>(val content: T) : DialogState<T>()
}
