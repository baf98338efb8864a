/*
 * Opens the user's e-mail app with a support message already filled in: the recipient, the
 * subject, and a body of user id, app version, build, device, OS and connection type. The work
 * runs in the given scope, and only starting the activity switches to the main thread.
 */
package support

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.belriria.student.R
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserRepository

/** The support email client: a support email carries the device and app facts it is given. */
class EmailClientImpl(
    private val scope: CoroutineScope,
    private val crashlytics: CrashlyticsLogger,
    private val userRepository: UserRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val screenshotTaker: ScreenshotTaker,
    private val deviceName: String,
    private val osVersion: String,
    private val versionName: String,
    private val buildNumber: String,
    private val buildTimestamp: Long,
    private val connectionTypeProvider: Provider<String>
) : AnalyticsTracker {

    /** The learner writes the message in the e-mail app; the facts below it help the support answer. */
    override fun sendSupportEmail(activity: Activity) {
        scope.launch {
            // If the user lookup fails, "-" stands in for the id, so the email still opens.
            val userId = runCatching { userRepository.getUser().id.toString() }.getOrDefault("-")
            // The connection type is read from its provider on each send, so it reflects the
            // moment of sending.
            val facts = activity.getString(
                R.string.support_email_facts, userId, versionName, buildNumber, deviceName, osVersion, connectionTypeProvider.get()
            )
            // ACTION_SENDTO with a mailto: URI limits the apps offered to e-mail apps.
            val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.support_email_address)))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support_email_subject))
                .putExtra(Intent.EXTRA_TEXT, facts)
            withContext(Dispatchers.Main) {
                try {
                    activity.startActivity(email)
                } catch (noEmailApp: ActivityNotFoundException) {
                    // With no e-mail app installed nothing opens; the exception is only logged.
                    crashlytics.recordException(noEmailApp)
                }
            }
        }
    }
}
