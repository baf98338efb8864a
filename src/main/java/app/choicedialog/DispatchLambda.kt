/*
 * Adapts a plain one-argument callback to a specific view model or fragment. The constructor fixes
 * a target and a selector, and each call casts both the argument and the target to the types that
 * selector's branch expects. Selectors 0 to 9 either register retry or error handlers on an
 * EventChannelListener or pass an event on to the target, and they return Unit. Every other
 * selector returns a copied LessonEvent.Finished instead. If a target or argument does not match
 * its selector, the first cast throws ClassCastException.
 */
package app.choicedialog

import androidx.activity.OnBackPressedCallback
import appevents.AppEvent
import base.BaseViewModel
import chatbot.ChatbotOption
import app.classroom.classlist.RefreshUserErrorCoroutine
import app.classroom.join.ClassroomViewModel
import classroom.RefreshUserRetry
import com.belriria.student.feature.choice_dialog.ChoiceViewModelImpl
import com.belriria.student.feature.choice_dialog.LogoutRetry
import com.belriria.student.feature.classroom.class_list.ClassListViewModelImpl
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import com.belriria.student.feature.institutional_user.institutional_login.LoginErrorHandler
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import com.belriria.student.model.learning.expression.ExpressionReference
import dashboard.DashboardViewModelImpl
import flashcard.FlashCardEvent
import flashcard.FlashCardViewModelImpl
import lessonstate.LessonEvent
import onboardingitem.OnboardingItemEvent
import app.translation.TranslationItem

// Runs one of several small callbacks, picked by [selector], against [target].
class DispatchLambda(
    private val target: Any,
    private val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Any selector below 0 or above 9 reaches the else branch, so an unexpected number runs the
     * LessonEvent.Finished copy instead of failing on the selector itself.
     */
    override operator fun invoke(p: Any?): Any? = when (selector) {
        0 -> {
            (p as BaseViewModel.EventChannelListener).retry("logout", LogoutRetry(target as ChoiceViewModelImpl))
            // Each branch except the last one ends with Unit, which fills the Any? result of the
            // function type.
            Unit
        }
        // Selectors 1 and 2 both register under the "refreshUser" key, but each uses its own retry
        // type: one for the class list and one for the classroom view model.
        1 -> {
            (p as BaseViewModel.EventChannelListener).retry("refreshUser", RefreshUserErrorCoroutine(target as ClassListViewModelImpl))
            Unit
        }
        2 -> {
            (p as BaseViewModel.EventChannelListener).retry("refreshUser", RefreshUserRetry(target as ClassroomViewModel))
            Unit
        }
        3 -> {
            // This cast only checks that the event is UserRefreshed. The event's contents are
            // unused, and the badges are updated from the view model.
            p as AppEvent.UserRefreshed
            (target as DashboardViewModelImpl).updateBadges()
            Unit
        }
        4 -> {
            (target as ChatbotFragment).viewModel.onOptionSelected((p as ChatbotOption).value)
            Unit
        }
        5 -> {
            (p as BaseViewModel.EventChannelListener).onError(LoginErrorHandler(target as InstitutionalLoginViewModelImpl))
            Unit
        }
        6 -> {
            // The event is only type-checked as OnboardingChanged, and then the onboarding view
            // model reloads.
            p as AppEvent.OnboardingChanged
            (target as OnboardingViewModelImpl).reload()
            Unit
        }
        7 -> {
            (target as OnboardingItemFragment).viewModel.onItemEvent(p as OnboardingItemEvent)
            Unit
        }
        8 -> {
            // The reference's expression and translation go into a new TranslationItem whose third
            // argument is false. The item is stored before OpenTranslation is posted, so the
            // translation is already set when the event is sent.
            val reference = p as ExpressionReference
            (target as FlashCardViewModelImpl).translation.value = TranslationItem(reference.expression, reference.translation, false)
            // The earlier cast smart-casts target to FlashCardViewModelImpl, so events is read
            // from the same view model.
            target.events.post(FlashCardEvent.OpenTranslation)
            Unit
        }
        9 -> {
            // The callback is only type-checked, and the back press is handled by the lesson's
            // view model.
            p as OnBackPressedCallback
            (target as LessonActivity).viewModel.onBackPressed()
            Unit
        }
        else -> (p as LessonEvent.Finished).copy(solutionPercentage = (target as LessonResultSummary).solutionPercentage)
    }
}
