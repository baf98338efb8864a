/*
 * Turns the lesson view model's LessonAction stream into effects on LessonActivity: navigation in
 * the fragment_container_view graph, finishing the activity, hiding the keyboard, opening the
 * shop, and showing or hiding the dropdown notification. subscribe passes actionFlow through
 * throttle and hands each action that comes out to one LessonActionCollector. The collector reads
 * what it needs from the activity at the moment each action arrives. Because collect runs in the
 * coroutine that calls subscribe, that coroutine stays suspended for as long as the flow keeps
 * going.
 */
package app.lesson

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.billing.startShopActivity
import app.feature.containers.ChoiceFragmentArgs
import lessoncontainer.LessonItemContainerFragmentArgs
import app.flow.throttle
import app.lesson.mapping.toLessonIntroArgs
import app.navigation.navigate
import app.navigation.navigateSafely
import app.notification.DropdownNotification
import app.ui.ChatbotChoiceArgs
import app.chatbot.DropDownNotificationAnimations
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragmentDirections
import kotlinx.coroutines.flow.FlowCollector

internal class LessonActionsSubscriber(private val activity: LessonActivity) {

    /**
     * Suspends until the throttled flow completes or the calling coroutine is cancelled; the 500,
     * the activity's dateTimeProvider and the identity lambda { it } all go to throttle.
     */
    suspend fun subscribe() {
        return throttle(
            activity.viewModel.actionFlow,
            500L,
            activity.dateTimeProvider,
            { it }
        ).collect(LessonActionCollector(activity))
    }


    /**
     * Keeps no state of its own beyond the activity, so each emit looks up the nav controller,
     * binding and managers again and acts on whatever the activity currently holds.
     */
    private class LessonActionCollector(private val activity: LessonActivity) : FlowCollector<LessonAction> {

        override suspend fun emit(value: LessonAction) {
            // The when is the function's return value, so every branch has to end in Unit.
            return when(value) {
                is LessonAction.ShowExercise -> {
                    activity.findNavController(R.id.fragment_container_view).navigate(R.id.action_drariRiaFragment_to_lessonContentFragment, LessonItemContainerFragmentArgs(value.lesson).toBundle())
                }
                is LessonAction.ShowLessonIntro -> {
                    with(activity) {
                        findNavController(R.id.fragment_container_view).navigateSafely(DrariRiaFragmentDirections.actionDrariRiaFragmentToLessonIntroFragment(value.lesson.toLessonIntroArgs()))
                    }
                }
                is LessonAction.ShowDrariRia -> {
                    activity.findNavController(R.id.fragment_container_view).navigate(ActionOnlyNavDirections(R.id.action_lessonContentFragment_to_drariRiaFragment), DrariRiaFragment::class)
                }
                is LessonAction.ShowResultSummary -> {
                    activity.findNavController(R.id.fragment_container_view).navigateSafely(DrariRiaFragmentDirections.actionDrariRiaFragmentToLessonResultSummaryFragment(value.args))
                }
                LessonAction.Finish -> {
                    activity.finish()
                }
                is LessonAction.NavigateBackToLesson -> {
                    with(activity) {
                        // Goes to drariRiaFragment by destination id with no arguments, using the
                        // activity's firstNavOptions.
                        findNavController(R.id.fragment_container_view).navigate(R.id.drariRiaFragment, null, firstNavOptions)
                    }
                }
                is LessonAction.ShowChoice -> {
                    with(activity.findNavController(R.id.fragment_container_view)) {
                        // Picks the args type from the current destination: the content screen
                        // gets ChoiceFragmentArgs and the chatbot gets ChatbotChoiceArgs, while
                        // any other destination, or none, drops the action without effect.
                        when(currentDestination?.id) {
                            R.id.lessonContentFragment -> {
                                navigateSafely(ChoiceFragmentArgs(value.type))
                            }
                            R.id.chatbotFragment -> {
                                navigateSafely(ChatbotChoiceArgs(value.type))
                            }
                            else -> {

                            }
                        }
                    }
                }
                is LessonAction.NavigateToNextScreen -> {
                    // The new container takes the same lesson.
                    with(activity.findNavController(R.id.fragment_container_view)) {
                        // Navigates from lessonContentFragment to itself, passing on the current
                        // entry's arguments; with no current entry the new screen gets null
                        // arguments.
                        navigate(R.id.action_lessonContentFragment_self, currentBackStackEntry?.arguments)
                    }
                }
                is LessonAction.ShowExpression -> {
                    activity.findNavController(R.id.fragment_container_view).navigateSafely(DrariRiaFragmentDirections.actionDrariRiaFragmentToExpressionFragment(value.expression))
                }
                is LessonAction.HideKeyboard -> {
                    activity.currentFocus?.let {
                        activity.keyboardManager.hideKeyboard(it)
                    }
                    // The ?.let chain has type Unit? and is null when nothing has focus, so this
                    // Unit keeps the branch's type Unit.
                    Unit
                }
                LessonAction.OpenShop -> {
                    activity.startShopActivity(ShopActivityStartDestination.Shop)
                }

                is LessonAction.ShowDropdownNotification -> {
                    // takeIf gives the muted title only when isMuted is true and null otherwise,
                    // and the message is always please_turn_up_sound. AudioVolumeChecker sets
                    // isMuted only for a volume of exactly 0f, so a volume of 0.1f shows the
                    // message with a null title.
                    activity.binding.notificationState.value = DropdownNotification(activity.getString(R.string.muted).takeIf { value.isMuted }, activity.getString(R.string.please_turn_up_sound))
                    DropDownNotificationAnimations.show(activity.binding.dropdownNotificationContainer, activity.animationRunner)

                }

                is LessonAction.HideDropdownNotification -> {
                    DropDownNotificationAnimations.hide(activity.binding.dropdownNotificationContainer, activity.animationRunner)
                }
            }
        }
    }







}
