package app.notification

/** Text of the lesson screen's drop-down notification; no title line when [title] is null. */
data class DropdownNotification(val title: String?, val message: String)
