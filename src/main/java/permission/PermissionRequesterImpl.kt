/*
 * Answers permission queries for the app. The notification status comes from a runtime or
 * install-time check chosen by API level, and the record-audio status comes from the context given
 * to the constructor. A request runs in whatever coroutine context the caller passes, and the
 * stored context is the only state kept between calls.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import java.util.ArrayList

class PermissionRequesterImpl(
    private val context: Context
) : PermissionRequester {

    override fun checkNotificationPermission(activity: FragmentActivity): PermissionStatus {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        // Runtime permission checks are used from API 23 (M) on
        val statuses = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimeStatuses(activity, permissions)
        } else {
            installStatuses(activity, permissions)
        }
        // Only POST_NOTIFICATIONS was queued, so the first status is the one for that permission.
        return statuses.first()
    }

    override suspend fun requestPermission(
        activity: FragmentActivity,
        coroutineContext: CoroutineContext,
        permission: String
    ): PermissionStatus {
        // withContext runs the request on the supplied context and suspends the caller until a
        // status comes back.
        return withContext(coroutineContext) {
            request(activity, permission)
        }
    }

    override fun checkRecordAudioPermission(): PermissionStatus {
        // This only reads the current grant from the stored context and never shows a prompt; any
        // result other than PERMISSION_GRANTED is reported as DENIED.
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) PermissionStatus.GRANTED else PermissionStatus.DENIED
    }
}
