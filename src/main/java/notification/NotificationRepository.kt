package notification

/** The user's notifications on the backend; no caller in the app uses a member yet. */
interface NotificationRepository
