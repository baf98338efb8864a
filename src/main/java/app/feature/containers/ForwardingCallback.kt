/*
 * Implements many single-method listener interfaces in one class. Each override casts the stored
 * target to the type it expects and forwards the call. Only onFragmentResult and create read type;
 * every other override ignores it, so the target alone decides what happens. The target must
 * therefore match whichever interface the instance is registered under, or the call fails with a
 * ClassCastException when it fires.
 */
package app.feature.containers

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.credentials.playservices.HiddenActivity
import androidx.credentials.playservices.controllers.GetRestoreCredential
import androidx.fragment.app.FragmentResultListener
import app.compat.TaskSupplier
import app.dispatch.EventDispatcher
import callbacks.ItemCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.M_2
import com.belriria.student.feature.billing.sales.SalesFragment
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import components.ComponentKey
import components.ComponentResolver
import components.InstanceFactory
import listeners.ListenerList
import playback.PlaybackListener
import results.ResultCallback

class ForwardingCallback(
    val target: Any?,
    val type: Int
) : FragmentResultListener,
    ResultCallback, Continuation<Any?, Any?>, EventDispatcher.Event, ListenerList.Event, OnSuccessListener<Any?>,
    OnFailureListener, ItemCallback, InstanceFactory, OnCompleteListener<Any?>, Toolbar.OnMenuItemClickListener {

    override fun onResult(it: Any?) {
        val result = it as ActivityResult
        // The level is null unless the result is RESULT_OK and carries RECOMMENDED_LEVEL. For
        // example, RESULT_CANCELED with the extra set still yields null.
        val recommendedLevel =
            if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra("RECOMMENDED_LEVEL") == true) result.data?.getIntExtra(
                "RECOMMENDED_LEVEL",
                0
            ) else null
        (target as RendaToFragment).viewModel.onRecommendedLevelResult(recommendedLevel)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Type 0 treats any result as the lesson content being finished. Every other type forwards
        // the CAN_SHOW_OVERLAY_BUNDLE_KEY flag, which getBoolean reads as false when the key is
        // absent.
        when (type) {
            0 -> {
                result.getBoolean("LESSON_CONTENT_FINISHED")
                (target as LessonItemContainerFragment).viewModel.onLessonContentFinished()
            }
            else -> {
                (target as PracticeFragment).viewModel.setCanShowOverlay(
                    result.getBoolean("CAN_SHOW_OVERLAY_BUNDLE_KEY")
                )
            }
        }
    }

    /**
     * Type 9 builds through FirebaseMessagingRegistrar with a component key as target. Any other
     * type goes through CrashlyticsRegistrar, passing the registrar target itself.
     */
    override fun create(it: ComponentResolver): Any? = when (type) {
        9 -> FirebaseMessagingRegistrar.a(target as ComponentKey, it)
        else -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, it)
    }

    override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
        (target as SalesFragment).viewModel.onMenuItemClicked()
        // The item is not inspected, so every menu click is reported as handled.
        return true
    }

    /**
     * Passes the target list as it is to the playback listener's onItemsChanged.
     */
    override fun invoke(it: Any?) {
        (it as PlaybackListener).onItemsChanged(target as List<*>)
    }

    override fun onComplete(voidTask: Task<Any?>) {
        (target as M_2.a_2).b()
    }

    override fun onFailure(exception: Exception) {
        HiddenActivity.c(target as HiddenActivity, exception)
    }

    override fun onSuccess(authorizationResult: Any?) {
        (target as GetRestoreCredential.b_2).invoke(authorizationResult)
    }

    /**
     * The continuation ignores the finished task's outcome and returns whatever the supplier's
     * call produces.
     */
    override fun then(task: Task<Any?>): Any? = (target as TaskSupplier).call()
}
