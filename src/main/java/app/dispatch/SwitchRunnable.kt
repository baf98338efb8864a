/*
 * Defers one of many calls behind an integer type: run casts the stored target and argument to
 * what the selected branch needs and passes them on, mostly to static helpers or callbacks. The
 * credential branches convert exceptions into the credential exception types their callbacks
 * accept. Type 9 probes which optional SDK classes are on the classpath and logs an initialization
 * event when that set changes. Types above 9 guard text-field tracking with CrashGuard.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.jvm.internal.Intrinsics
import app.analytics.Logger
import app.callbacks.ResultCallback
import app.safety.CrashGuard
import app.tasks.TaskProcessor
import app.tasks.model.TaskSpec
import app.viewtracking.ViewTracker

class SwitchRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (this.type) {
            0 -> {
                Dispatcher.dispatch(target as Dispatcher?, argument as Messages.Message?)
            }
            1 -> {
                DefaultDrmSessionManager.d_2.a(
                    target as DefaultDrmSessionManager.d_2?,
                    argument as androidx.media3.common.a_2?,
                )
            }
            2 -> {
                (target as CredentialProviderBeginSignInController).k().a(argument as GetCredentialException?)
            }
            3 -> {
                val callback = CredentialProviderCreatePublicKeyCredentialController.j(
                    target as CredentialProviderCreatePublicKeyCredentialController,
                )
                // An unset callback raises UninitializedPropertyAccessException naming callback
                // instead of delivering the error.
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback")
                    throw NullPointerException()
                }
                // Only the throwable's message is kept; its type and stack trace are not carried
                // into the CreateCredentialUnknownException.
                callback.deliver(CreateCredentialUnknownException((argument as Throwable).message))
            }
            4 -> {
                val error = argument as Exception
                // NoCredentialException is delivered as is. Every other exception is replaced by
                // GetCredentialUnknownException with the same message, so the callback receives a
                // GetCredentialException either way.
                val result: GetCredentialException =
                    if (error is NoCredentialException) error else GetCredentialUnknownException(error.message)
                (target as ResultCallback).deliver(result)
            }
            5 -> {
                val info = argument as androidx.window.layout.x_2?
                androidx.window.layout.p_2.b_2.a(target as androidx.window.layout.p_2.b_2?, info)
            }
            6 -> {
                val error = argument as Exception?
                androidx.media3.exoplayer.video.f_2.a_2.b(target as androidx.media3.exoplayer.video.f_2.a_2?, error)
            }
            7 -> {
                val task = argument as TaskCompletionSource<*>?
                FirebaseMessaging.c(target as FirebaseMessaging?, task)
            }
            8 -> {
                val spec = argument as TaskSpec?
                TaskProcessor.process(target as TaskProcessor?, spec)
            }
            9 -> {
                val context = target as Context
                val logger = argument as Logger
                val bundle = Bundle()
                // classNames and keys are parallel arrays: the class at position i is reported
                // under the key at position i and sets bit i of the mask.
                val classNames = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val keys = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included",
                )
                var bitmask = 0
                // Example: if only the classes at indexes 0 and 9 load, the bundle gets
                // core_lib_included and billing_client_lib_included set to 1, and bitmask is 1 +
                // 512 = 513.
                for (index in classNames.indices) {
                    try {
                        Class.forName(classNames[index])
                        bundle.putInt(keys[index], 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {
                        // Not included in this build
                    }
                }
                // Logs the set of included kits only when it changed since the last run
                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The stored mask defaults to 0, so a build with no kits found never logs on a
                // fresh install. When kits are found, the event is logged once and then again only
                // after the set differs.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    // The mask is stored through apply, which updates the preferences in memory at
                    // once and writes to disk in the background.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.logEvent(bundle, "fb_sdk_initialize")
                }
            }
            else -> {
                val view = target as View
                val tracker = argument as ViewTracker
                // When CrashGuard reports ViewTracker as blocked, the view is skipped entirely.
                // Otherwise only EditText views are tracked, and any Throwable from tracking goes
                // to CrashGuard.report instead of propagating.
                if (!CrashGuard.isBlocked(ViewTracker::class.java)) {
                    try {
                        if (view is EditText) {
                            tracker.track(view)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.report(ViewTracker::class.java, t)
                    }
                }
            }
        }
    }
}
