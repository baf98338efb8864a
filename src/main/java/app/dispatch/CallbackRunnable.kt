/*
 * Packs one of many deferred calls into a Runnable: the integer type chosen at construction
 * selects a branch, and run casts the untyped target and argument to that branch's types before
 * forwarding them. The three fields are immutable, so run only performs this single dispatch and
 * can be repeated. A type that disagrees with the objects passed only shows up as a
 * ClassCastException when run executes. Any type outside 0 to 10 falls to the list-processing
 * branch.
 */
package app.dispatch

import android.hardware.SensorEvent
import android.util.Pair
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import com.appsflyer.internal.AFi1gSDK
import com.facebook.GraphRequest
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import app.batching.ListProcessor
import app.callbacks.ResultCallback
import app.events.EventSink
import app.events.data.Payload
import app.executors.TaskExecutor
import app.functions.ValueConsumer
import app.network.RequestBatch
import app.network.RequestResult
import app.refs.ValueHolder

class CallbackRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (this.type) {
            0 -> {
                // The argument is an android.util.Pair whose first is the Int index and whose
                // second is the key. Both are unpacked before the handler obtained from the
                // forwarder's enclosing instance is called.
                val handler = EventRelay.drmHandlerOf((target as EventRelay.Forwarder).`this$0`)
                val pair = argument as Pair<*, *>
                handler.a0(pair.first as Int, pair.second as androidx.media3.exoplayer.source.k_2.b_2?)
            }
            1 -> {
                androidx.media3.exoplayer.audio.b_2.a_2.c(
                    target as androidx.media3.exoplayer.audio.b_2.a_2?,
                    argument as PlaybackCounters?,
                )
            }
            2 -> {
                (target as ValueConsumer).accept(argument)
            }
            3 -> {
                (target as CredentialProviderBeginSignInController).k().a(argument as GetCredentialUnknownException?)
            }
            4 -> {
                val value = (argument as ValueHolder).value
                (target as ResultCallback).deliver(value)
            }
            5 -> {
                androidx.media3.exoplayer.video.f_2.a_2.e(
                    target as androidx.media3.exoplayer.video.f_2.a_2?,
                    argument as PlaybackCounters?,
                )
            }
            6 -> {
                AFi1gSDK.a(target as AFi1gSDK?, argument as SensorEvent?)
            }
            7 -> {
                val task = argument as TaskCompletionSource<*>?
                FirebaseMessaging.g(target as FirebaseMessaging?, task)
            }
            8 -> {
                (target as EventSink).emit(argument as Payload?)
            }
            9 -> {
                val runnable = target as Runnable?
                try {
                    // A failure is first reported to the worker's enclosing executor and then
                    // rethrown, so whoever runs this still sees it. Errors that are not Exceptions
                    // skip the report.
                    runnable!!.run()
                } catch (e: Exception) {
                    (argument as TaskExecutor.Worker).`this$0`.onFailure(e)
                    throw e
                }
            }
            10 -> {
                val callbacks = target as ArrayList<*>
                val requests = argument as RequestBatch
                // Each pair's result is handed to its request entry first. Only after all pairs
                // are done does every batch callback get onComplete with the whole batch.
                for (item in callbacks) {
                    val pair = item as Pair<*, *>
                    val first = pair.first as GraphRequest.b_2
                    first.a(pair.second as RequestResult)
                }
                for (callback in requests.callbacks()) {
                    callback.onComplete(requests)
                }
            }
            else -> {
                ListProcessor.process(target as List<*>?, argument as ListProcessor?)
            }
        }
    }
}
