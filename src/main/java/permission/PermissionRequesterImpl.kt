package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.ArrayList

class PermissionRequesterImpl(
    private val context: Context
) : PermissionRequester {

    /**
     * Any result not matched below, including other denied kinds, maps to plain DENIED.
     */
    private fun Z3.a_2.toPermissionStatus(): PermissionStatus {
        return when (this) {
            is Z3.a_2.c_2 -> PermissionStatus.REQUEST_REQUIRED
            is Z3.a_2.b_2 -> PermissionStatus.GRANTED
            is Z3.a_2.a_3.a_4 -> PermissionStatus.DENIED_PERMANENTLY
            else -> PermissionStatus.DENIED
        }
    }

    override fun checkNotificationPermission(activity: FragmentActivity): PermissionStatus {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        // Runtime permission checks are used from API 23 (M) on
        val statuses = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            c4.a_2.b(activity, permissions)
        } else {
            c4.a_2.a(activity, permissions)
        }
        // Only one permission is added, so the first status is its result.
        return statuses.first().toPermissionStatus()
    }

    override suspend fun requestPermission(
        activity: FragmentActivity,
        coroutineContext: CoroutineContext,
        permission: String
    ): PermissionStatus {
        return withContext(coroutineContext) {
            val fragmentCallback =
                f4.a_2(activity.supportFragmentManager)
            val builder: a4.a_2 = a4.b_2(activity)
            builder.c(permission)
            builder.d(fragmentCallback)
            val request = builder.a()
            // Suspends until the callback resumes with the result list; only the first entry is
            // read, matching the single permission added.
            val result = suspendCancellableCoroutine<List<Z3.a_2>> { continuation ->
                val callback = b4.b_2(request, continuation)
                (request as d4.a_2).d(callback)
                // Registered before request.c() starts the request, so a cancellation from then on
                // reaches the handler.
                continuation.invokeOnCancellation(b4.a_2(request, callback))
                request.c()
            }
            result.first().toPermissionStatus()
        }
    }

    override fun checkRecordAudioPermission(): PermissionStatus {
        // Shows no prompt and returns only GRANTED or DENIED, never REQUEST_REQUIRED or
        // DENIED_PERMANENTLY.
        return if (I.a_2.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) PermissionStatus.GRANTED else PermissionStatus.DENIED
    }
}
