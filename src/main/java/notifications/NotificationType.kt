package notifications

/** The kinds of notification, by the number the push payload sends as notification_type. */
enum class NotificationType(val type: Int) {
    UNKNOWN(-1)
}
