package api

/** The notification calls of the main API; none is called by the app yet. */
interface NotificationApi
