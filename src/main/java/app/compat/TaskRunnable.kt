/*
 * a Runnable that makes one deferred call chosen by `which`, with `instance` as the target and
 * `secondary` as the argument. the calls report an error, pass a sign-in result, fail a credential
 * callback, finish a scheduled job, run a callable into a future, or hand a context and a string
 * to FacebookSdk.
 */
package app.compat

import Y.y_2

import android.app.job.JobParameters
import android.content.Context

import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController

import com.facebook.FacebookSdk
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import java.util.concurrent.Callable

import kotlin.jvm.internal.Intrinsics

import r5.g_2

import x3.e_2

class TaskRunnable (val which:Int,val instance:Any?,val secondary:Any?):Runnable{
    override fun run() {
        when (which){
            0->StatusCallback.notifyError(instance as StatusCallback, secondary as Throwable)

            1->(instance as CredentialProviderBeginSignInController).k().onResult(secondary as y_2)
            2->{
                val cb = CredentialProviderCreatePublicKeyCredentialController.j(instance as CredentialProviderCreatePublicKeyCredentialController)
                if (cb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback")
                }
                cb.a(CreatePublicKeyCredentialDomException(Z.a_2(2), (secondary as Throwable).message))
            }
            // passing false to jobFinished marks the job as done without asking the scheduler to
            // reschedule it.
            3->{
                (instance as JobInfoSchedulerService).jobFinished(secondary as JobParameters,false)
            }
            4->{
                val callable = instance as Callable<*>
                // the future that receives the callable's result
                val future = (secondary as g_2.a).`this$0`
                // the callable's result goes to n and any Exception goes to o, so failures reach
                // the future instead of being thrown from run; Errors are not caught here.
                try {
                    future.n(callable.call())
                } catch (e: Exception) {
                    future.o(e)
                }
            }
            5->FacebookSdk.h(instance as Context,secondary as String)

            else->e_2.b(instance as e_2,secondary as e_2.c)
        }
    }
}
