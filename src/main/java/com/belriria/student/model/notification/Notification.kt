package com.belriria.student.model.notification

import notifications.NotificationType

/** A message for the user, as a push brings it. [subject] is its title when it has one. */
data class Notification(
    val id: Long,
    val type: NotificationType,
    val message: String,
    val subject: String?,
    val actions: List<String>,
)
