package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The status of each of [permissions] without asking: a refused one may be asked for again. */
internal fun runtimeStatuses(activity: Activity, permissions: List<String>): List<PermissionStatus> =
    permissions.map { permission ->
        when {
            isGranted(activity, permission) -> PermissionStatus.GRANTED
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PermissionStatus.DENIED
            else -> PermissionStatus.REQUEST_REQUIRED
        }
    }

/** The status of each of [permissions] where they are granted at install time. */
internal fun installStatuses(activity: Activity, permissions: List<String>): List<PermissionStatus> =
    permissions.map { if (isGranted(activity, it)) PermissionStatus.GRANTED else PermissionStatus.DENIED_PERMANENTLY }

/**
 * Asks the user for [permission] and suspends until they answer. A refusal without a rationale
 * due is for good.
 */
internal suspend fun request(activity: FragmentActivity, permission: String): PermissionStatus =
    suspendCancellableCoroutine { continuation ->
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(
            "permission:$permission",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher.unregister()
            continuation.resume(
                when {
                    granted -> PermissionStatus.GRANTED
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PermissionStatus.DENIED
                    else -> PermissionStatus.DENIED_PERMANENTLY
                }
            )
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        launcher.launch(permission)
    }

private fun isGranted(activity: Activity, permission: String) =
    ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
