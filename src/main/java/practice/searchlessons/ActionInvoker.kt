/*
 * Runs one of four actions chosen by kind, using the captured values first and second together
 * with the receiver passed at call time. Kind 0, kind 2 and any other value start a named job on
 * an EventChannelListener receiver, while kind 1 plays a shrink-and-fade animation on a view. The
 * casts assume the values match the kind, and a mismatch throws ClassCastException. Every call
 * returns Unit.
 */
package practice.searchlessons

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import app.animation.DefaultInterpolator
import app.animation.SuspendedAnimationRunnerImpl
import base.BaseViewModel
import com.belriria.student.model.billing.Product
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import lessonresult.LessonResultSummaryViewModel
import lessonresult.ResetUserTargetLanguage
import pricing.BackendPriceCommunicationDetailsFetcher
import pricing.PriceCommunicationDetailsFetcher

// Shared function: kind selects which body runs, first and second are its captured values.
class ActionInvoker(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // Starts the level-contents collection as a job named
                // subscribeToLevelContentsFlow.
                val scope = receiver as BaseViewModel.EventChannelListener
                val viewModel = first as LevelContentsViewModel
                val levelContents = second as Flow<*>
                scope.execute(
                    "subscribeToLevelContentsFlow",
                    LevelContentsSubscriber.Collect(viewModel, levelContents, null)
                )
            }
            1 -> {
                val listener = receiver as AnimatorListenerAdapter
                val view = first as View
                // Cancels any animation already running on the view so that it does not compete
                // with the new set.
                view.animate()?.cancel()
                val context = view.context
                val set = AnimatorSet()
                val interpolator = DefaultInterpolator()
                val runner = second as SuspendedAnimationRunnerImpl
                val fade = runner.fadeAlphaAnimator(view, 1.0f, 0.0f)
                fade.interpolator = interpolator
                val scaleX = runner.scaleXAnimator(view, 1.0f, 0.4f)
                scaleX.interpolator = interpolator
                val scaleY = runner.scaleYAnimator(view, 1.0f, 0.4f)
                scaleY.interpolator = interpolator
                // The fade to alpha 0 and the shrink to 40 percent on both axes run at once with
                // the same interpolator. The receiver listener gets the set's callbacks, and the
                // duration comes from an integer resource.
                set.playTogether(fade, scaleX, scaleY)
                set.addListener(listener)
                set.duration = context.resources.getInteger(2131427341).toLong()
                set.start()
            }
            2 -> {
                val scope = receiver as BaseViewModel.EventChannelListener
                val fetcher = first as PriceCommunicationDetailsFetcher
                val product = second as Product
                scope.execute(
                    "getPriceCommunicationDetails",
                    BackendPriceCommunicationDetailsFetcher.FetchDetails(fetcher, product, null)
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and resets the user's target language
                // for the lesson result summary.
                val scope = receiver as BaseViewModel.EventChannelListener
                val viewModel = first as LessonResultSummaryViewModel
                val user = second as User
                scope.execute(
                    "resetUserToOriginalTargetLanguage",
                    ResetUserTargetLanguage(null, user, viewModel)
                )
            }
        }
        return Unit
    }
}
