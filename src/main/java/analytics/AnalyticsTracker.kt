package analytics

import android.app.Activity

/**
 * Held by every screen (`analyticsTracker` / `emailClient`); DI binds the support email client
 * (`support.EmailClientImpl`) here.
 */
interface AnalyticsTracker {
    /** Opens an e-mail to the support from [activity]. */
    fun sendSupportEmail(activity: Activity)
}
