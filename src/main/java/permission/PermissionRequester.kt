/*
 * Declares the permission checks and a suspending permission request; every call reports its
 * result as a PermissionStatus, and only the notification check needs an activity.
 */
package permission

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.CoroutineContext

interface PermissionRequester {
    fun checkNotificationPermission(activity: FragmentActivity): PermissionStatus

    suspend fun requestPermission(
        activity: FragmentActivity,
        coroutineContext: CoroutineContext,
        permission: String
    ): PermissionStatus

    fun checkRecordAudioPermission(): PermissionStatus
}
