/*
 * Routes one argument to a view model or fragment action chosen by the caseId fixed at
 * construction, so each instance acts as a single callback. The target and the argument are cast
 * to the types each case expects, and a mismatch throws ClassCastException. Cases 2, 4, 5 and 6
 * hand a named coroutine bound to the target to the event listener passed in. Case 3 returns
 * whether a deeplink was handled, and every other case returns Unit.
 */
package app.classroom.classlist

import app.feature.profile.ProfileViewModelImpl
import app.feature.profile.FetchUserWithLearningResultsCoroutine
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import app.dashboard.learn.UpdateUserLevelCoroutine
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import com.belriria.student.feature.billing.info.InfoType
import app.feature.billing.product.GetProductPriceCoroutine
import app.feature.billing.product.ProductPriceViewModel
import app.feature.correction.CorrectMessageCoroutine
import app.feature.correction.MessageCorrectionViewModel
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import app.dashboard.DashboardViewModel
import base.BaseViewModel

class ClassroomCallbackDispatcher(val target: Any, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any caseId outside 0 to 6, negatives included, falls to the last branch, which expects
        // an InfoType argument.
        return when (caseId) {
            // Cases 0 and 1 ignore the argument entirely.
            0 -> {
                (target as ClassroomClassListViewModelImpl).observeDone()
                Unit
            }
            1 -> {
                (target as DashboardViewModel).eventChannel.send(DashboardViewModel.Event.Refresh)
                Unit
            }
            2 -> {
                (p1 as BaseViewModel.EventChannelListener).onEvent(
                    "fetchUserWithLearningResults",
                    FetchUserWithLearningResultsCoroutine(target as ProfileViewModelImpl, null)
                )
                Unit
            }
            3 -> {
                val action = p1 as DeeplinkAction
                val fragment = target as LearnFragment
                // The result tells the caller whether the link was taken; for example, a Tab
                // action returns true.
                when (action) {
                    is DeeplinkAction.Lesson,
                    is DeeplinkAction.Course,
                    is DeeplinkAction.Exercise,
                    is DeeplinkAction.Tab -> {
                        fragment.viewModel.handleDeeplink(action)
                        true
                    }
                    else -> {
                        // Unsupported deeplinks are forwarded as unknown and reported as not handled
                        fragment.viewModel.handleDeeplink(DeeplinkAction.Unknown)
                        false
                    }
                }
            }
            4 -> {
                val listener = p1 as BaseViewModel.EventChannelListener
                // Only this case sets a group on the listener, and it does so before registering
                // the event.
                listener.setGroup("learnFragmentGroup")
                listener.onEvent("updateUserLevel", UpdateUserLevelCoroutine(target as LearnViewModelImpl, null))
                Unit
            }
            5 -> {
                (p1 as BaseViewModel.EventChannelListener).onEvent(
                    "getProductPrice",
                    GetProductPriceCoroutine(target as ProductPriceViewModel, null)
                )
                Unit
            }
            6 -> {
                (p1 as BaseViewModel.EventChannelListener).onEvent(
                    "correctMessage",
                    CorrectMessageCoroutine(target as MessageCorrectionViewModel, null)
                )
                Unit
            }
            else -> {
                val type = p1 as InfoType
                // Other InfoType values are accepted and ignored.
                if (type is InfoType.WelcomeDktParent) {
                    (target as WelcomeFragment).viewModel.onWelcomeDktParentInfo()
                }
                Unit
            }
        }
    }
}
