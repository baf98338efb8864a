/*
 * a Runnable that makes one deferred call chosen by `which`, with `instance` as the target and
 * `secondary` as the argument. the branches report a status message, pass results or errors to
 * credential callbacks, apply view states for a set of operations, complete a Firebase messaging
 * task, or forward app events under an error guard. the secondary constructor fixes `which` at 8,
 * so it always reaches the else branch with the text as `secondary`.
 */
package app.compat

import Y.y_2

import android.view.ViewGroup

import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import kotlin.jvm.internal.Intrinsics

import org.json.JSONException

class CallbackRunnable(val which: Int, val instance: Any?, val secondary: Any?) :
    Runnable {
    constructor(text: String?, owner: x3.e_2?) : this(8, owner, text)

    override fun run() {
        when (which) {
            0 -> StatusCallback.notifyMessage(instance as StatusCallback, secondary as String)

            1 -> ((instance as CredentialProviderBeginSignInController).k()).a((secondary as Zb.J_2).c)
            2 -> {
                val cb = CredentialProviderCreatePublicKeyCredentialController.j(instance as CredentialProviderCreatePublicKeyCredentialController)
                if (cb == null) {
                    // if the callback is null, this throws UninitializedPropertyAccessException
                    // naming "callback", so cb.a is never called with a null callback.
                    Intrinsics.throwUninitializedPropertyAccessException("callback")
                }
                val message = (secondary as JSONException).message
                // a null or empty exception message is replaced by "Unknown error", so the DOM
                // exception always carries some text.
                if (message != null && message.length > 0) {
                    cb.a(CreatePublicKeyCredentialDomException(Z.f_2(0), message))
                } else {
                    cb.a(
                        CreatePublicKeyCredentialDomException(
                            Z.f_2(0),
                            "Unknown error"
                        )
                    )
                }
            }

            3 -> (instance as Y.p_2).onResult(secondary as y_2)

            4 -> {
                val controller = instance as androidx.fragment.app.b_2.g_2
                val viewGroup = secondary as ViewGroup
                // each operation's state is applied to its view inside the given container; an
                // operation whose h() has no view is skipped.
                val operations = controller.o().iterator()
                while (operations.hasNext()) {
                    val operation = operations.next().a()
                    val view = operation.h().view
                    if (view != null) {
                        operation.g().applyState(view, viewGroup)
                    }
                }
            }

            5 -> {
                val messaging = (instance as FirebaseMessaging)
                val source = secondary as TaskCompletionSource<Any?>
                try {
                    // any Exception from messaging.i() fails the task through setException, so it
                    // does not escape run.
                    source.setResult(messaging.i())
                } catch (exc: Exception) {
                    source.setException(exc)
                }
            }

            6 -> r5.a_2.a(instance as r5.a_2, secondary as Runnable)

            7 -> {
                val accessTokenAppId = instance as u3.a_2
                val appEvents = secondary as u3.s_2

                if (N3.a_2.c(u3.h_2::class.java)) return
                try {
                    u3.i_2.a(accessTokenAppId, appEvents)
                } catch (th: Throwable) {
                    N3.a_2.b(
                        u3.h_2::class.java,
                        th
                    )
                }
            }

            else -> x3.e_2.a(secondary as String, instance as x3.e_2)
        }
    }
}
