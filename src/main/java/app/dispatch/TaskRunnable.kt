/*
 * Another type-switched Runnable: the integer type picks a branch that casts target and argument
 * and forwards them to a media, credential or batch-progress handler. Pair arguments are unpacked
 * into index and key before the call. The credential controllers must have their callback set
 * before a run reaches them.
 */
package app.dispatch

import android.util.Pair
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.video.VideoSink
import kotlin.jvm.internal.Intrinsics
import app.callbacks.ResultPayload
import app.network.BatchProgress
import app.network.RequestBatch
import app.video.VideoComponent

class TaskRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Builds a type 5 instance from the video sink pieces; the type is fixed here rather than
     * passed in.
     */
    constructor(
        target: androidx.media3.exoplayer.video.c_2.c_3?,
        argument: VideoSink.a_2?,
        component: VideoComponent?,
    ) : this(5, target, argument)

    override fun run() {
        when (this.type) {
            0 -> {
                val handler = EventRelay.drmHandlerOf((target as EventRelay.Forwarder).`this$0`)
                val pair = argument as Pair<*, *>
                // The Pair's first is the Int index and its second the key, as in CallbackRunnable
                // type 0, but this calls d0 instead of a0.
                handler.d0(pair.first as Int, pair.second as androidx.media3.exoplayer.source.k_2.b_2?)
            }
            1 -> {
                val config = argument as AudioSink.a_2?
                androidx.media3.exoplayer.audio.b_2.a_2.f(target as androidx.media3.exoplayer.audio.b_2.a_2?, config)
            }
            2 -> {
                val event = target as androidx.media3.exoplayer.drm.b_2.a_2
                val index = event.a
                (argument as androidx.media3.exoplayer.drm.b_2).d0(index, event.b)
            }
            3 -> {
                val callback = CredentialProviderCreatePasswordController.i(
                    target as CredentialProviderCreatePasswordController,
                )
                // Without a callback, UninitializedPropertyAccessException naming callback is
                // thrown and the exception in argument is not delivered.
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback")
                    throw NullPointerException()
                }
                callback.deliver(argument as CreateCredentialException?)
            }
            4 -> {
                (target as CredentialProviderGetSignInIntentController).l().onResult(argument as ResultPayload?)
            }
            5 -> {
                target as androidx.media3.exoplayer.video.c_2.c_3
                argument as VideoSink.a_2
            }
            6 -> {
                androidx.media3.exoplayer.video.f_2.a_2.d(
                    target as androidx.media3.exoplayer.video.f_2.a_2?,
                    argument as PlaybackCounters?,
                )
            }
            else -> {
                // Every type other than 0 to 6 reports batch progress to the listener.
                BatchProgress.report(target as RequestBatch.Listener?, argument as BatchProgress?)
            }
        }
    }
}
