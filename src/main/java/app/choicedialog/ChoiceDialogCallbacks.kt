/*
 * Runs one of several callbacks, chosen by a fixed integer kind, against a target that each branch
 * casts to the type it needs. Kinds 0, 1, 2, 4 and 6 take a BaseViewModel.EventChannelListener and
 * register a named launch with a coroutine built from the target's view model; some also add an
 * error handler or params first. Kinds 3 and 5 react to DbEvent values. Kind 7 routes a
 * DeeplinkAction and returns a Boolean. Any other kind handles a back press for a ShopFragment.
 * The target and kind are fixed at construction, so a target of the wrong type fails with
 * ClassCastException only when invoke runs.
 */
package app.choicedialog

import androidx.activity.OnBackPressedCallback
import app.feature.profile.ProfileViewModelImpl
import app.feature.profile.UpdateProfileSettingsTooltipFlowShownUserSettingCoroutine
import app.classroom.classlist.FetchErrorHandlerCoroutine
import app.classroom.classlist.RetryFetchCoroutine
import base.BaseViewModel
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.choice_dialog.ChoiceViewModel
import com.belriria.student.feature.choice_dialog.DeleteUserCoroutine
import com.belriria.student.feature.classroom.class_list.ClassListViewModel
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.OnboardingActivity
import dashboard.DashboardViewModel
import db.DbEvent
import joinclassroom.JoinClassroomViewModelImpl
import joinclassroom.OnJoinClickedCoroutine
import shop.OnRestorePurchaseClickedCoroutine
import shop.OnSuccessPurchaseReceiverCoroutine
import shop.ShopViewModelImpl
import splash.SplashAction
import splash.SplashViewModel
import classroom.ClassroomClassResult

/**
 * Runs one of several callbacks, selected by [kind], against [target].
 */
class ChoiceDialogCallbacks(
  private val target: Any,
  private val kind: Int,
) : Function1<Any?, Any?> {
  /**
   * The result is Unit for every kind except 7, which returns whether the deeplink was handled.
   */
  override fun invoke(p1: Any?): Any? {
    when(kind) {
      0 -> {
        val listener = p1 as BaseViewModel.EventChannelListener
        listener.launch("deleteUser", DeleteUserCoroutine((target as ChoiceViewModel), null))
        return Unit
      }
      1 -> {
        val listener = p1 as BaseViewModel.EventChannelListener
        // The error handler is set on the listener before the launch is registered, and both
        // coroutines get the same ClassListViewModel.
        listener.onError(FetchErrorHandlerCoroutine((target as ClassListViewModel), null))
        listener.launch("fetchClassroomClasses", RetryFetchCoroutine((target as ClassListViewModel), null))
        return Unit
      }
      2 -> {
        val listener = p1 as BaseViewModel.EventChannelListener
        // The teacher name is read only when the current class state is
        // ClassroomClassResult.Found. Any other state, or a missing teacher or name, gives null.
        val teacherName = ((target as JoinClassroomViewModelImpl).observeClassState().value as? ClassroomClassResult.Found)?.classroomClass?.teacher?.name
        // When there is no teacher name the map is empty, so params still gets called, with {}
        // instead of {CLASSROOM_TEACHER_NAME=name}.
        val params = buildMap<String, String> {
          if(teacherName != null) {
            put("CLASSROOM_TEACHER_NAME", teacherName)
          }
        }
        
        listener.params(params)
        listener.launch("onJoinButtonClicked", OnJoinClickedCoroutine((target as JoinClassroomViewModelImpl), null))
        return Unit
      }
      3 -> {
        val dismissResult = p1 as DbEvent.DismissResult
        (target as DashboardViewModel).dismissResultState().value = dismissResult.result
        return Unit
      }
      4 -> {
        val listener = p1 as BaseViewModel.EventChannelListener
        listener.launch("updateProfileSettingsTooltipFlowShownUserSetting", UpdateProfileSettingsTooltipFlowShownUserSettingCoroutine((target as ProfileViewModelImpl), null))
        return Unit
      }
      5 -> {
        val event = p1 as DbEvent.OnStartMigrationEvent
        (target as SplashViewModel).actions().dispatch(SplashAction.StartMigrationAction)
        return Unit
      }
      6 -> {
        val listener = p1 as BaseViewModel.EventChannelListener
        listener.onError(OnSuccessPurchaseReceiverCoroutine((target as ShopViewModelImpl), null))
        listener.launch("onRestorePurchaseButtonClicked", OnRestorePurchaseClickedCoroutine((target as ShopViewModelImpl), null))
        return Unit
      }
      7 -> {
        val action = p1 as DeeplinkAction
        val activity = target as OnboardingActivity
        // True means a view model handler took the action. For example, Payment calls onPayment
        // and returns true, while any subtype not listed calls onUnhandledDeeplink and returns
        // false.
        return when(action) {
          is DeeplinkAction.DktRedirect -> {
            activity.getViewModel().onDktRedirect(action)
            true
          }
          is DeeplinkAction.Payment -> {
            activity.getViewModel().onPayment(action)
            true
          }
          is DeeplinkAction.PracticeScenario -> {
            activity.getViewModel().onPracticeScenario(action)
            true
          }
          else -> {
            activity.getViewModel().onUnhandledDeeplink()
            false
          }
        }
      }
      else -> {
        // This branch covers kind 8 and any other value not matched above, including negative
        // ones.
        val callback = p1 as OnBackPressedCallback
        (target as ShopFragment).getViewModel().onBackPressed()
        return Unit
      }
    }
  }

}
