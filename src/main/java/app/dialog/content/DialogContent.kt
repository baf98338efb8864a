package app.dialog.content

/** What a lesson dialog says: its [title] and [message]. */
data class DialogContent(val title: String, val message: String)
