/*
 * a single function object whose work is picked by `which`, with `first` holding the object it
 * acts on. values 0 to 7 take the argument as a list view or an event channel listener and return
 * Unit: case 0 tells the assignments view model that the last item was reached, and the others
 * register named actions, in some cases with a default handler, bound to the view model in
 * `first`. any other value treats the argument as a deeplink action and returns a Boolean saying
 * whether it was handled.
 */
package app.classroom.assignments

import androidx.recyclerview.widget.RecyclerView

import app.consent.ConsentModeSettingsViewModel
import app.content.ContentItemsActions
import app.content.ContentItemsViewModel
import app.deeplink.DeeplinkTarget
import app.dialog.DialogViewModel
import base.BaseViewModel.EventChannelListener
import app.learn.LearnActions
import app.level.LevelActions
import app.level.LevelViewModel
import app.settings.SettingsActions
import app.settings.SettingsViewModel
import app.subscription.SubscriptionViewModel

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment

/**
 * `first` and `which` must be paired correctly, because each branch casts `first` to one fixed
 * type and a mismatched pair throws ClassCastException only when invoked.
 */
class ActionHandler(val first: Any?, val which: Int) :
    Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // the when is used as a statement, so only the else branch returns its own value; every
        // numbered case falls through to the Unit return at the end.
        when (which) {
            // the RecyclerView cast only checks the argument's type and its value is unused, so a
            // non-list argument throws before the view model is reached.
            0 -> {
                (p1 as RecyclerView)
                (this.first as AssignmentsFragment).viewModel.markLastItemReached()
            }

            1 -> {
                val handler = p1 as EventChannelListener
                // the action object holds the view model from `first`, and it is registered under
                // the given string key.
                handler.register(
                    "getContentItems",
                    ContentItemsActions.GetContentItems(first as ContentItemsViewModel, null)
                )
            }

            2 -> {
                val handler = (p1 as EventChannelListener)
                handler.register(
                    "onConsentModeSettingsSave",
                    ConsentModeSettingsViewModel.Actions.SaveSettings(first as ConsentModeSettingsViewModel, null)
                )
            }

            3 -> {
                val handler = (p1 as EventChannelListener)
                handler.register(
                    "updateNeedToSendChargeAlertSettings",
                    LearnActions.UpdateChargeAlertSettings(first as LearnViewModelImpl, null)
                )
                handler.registerDefault(
                    LearnActions.DefaultHandler(3, null)
                )
            }

            4 -> {
                val handler = (p1 as EventChannelListener)
                val viewModel = first as SettingsViewModel
                // the settings, dialog and subscription cases each register a default handler and
                // one named action, both built around the same view model instance.
                handler.registerDefault(
                    SettingsActions.DefaultHandler(viewModel, null)
                )
                handler.register(
                    "restorePurchase",
                    SettingsActions.RestorePurchase(viewModel, null)
                )
            }

            5 -> {
                val handler = p1 as EventChannelListener
                val viewModel = first as DialogViewModel
                handler.registerDefault(
                    DialogViewModel.Actions.DefaultHandler(viewModel, null)
                )
                handler.register(
                    "onSecondaryButtonClicked",
                    DialogViewModel.Actions.SecondaryButtonClick(viewModel, null)
                )
            }

            6 -> {
                val handler = (p1 as EventChannelListener)
                val viewModel = first as SubscriptionViewModel
                handler.registerDefault(
                    SubscriptionViewModel.Actions.DefaultHandler(viewModel, null)
                )
                handler.register(
                    "onRestorePurchaseButtonClicked",
                    SubscriptionViewModel.Actions.RestorePurchaseButtonClick(viewModel, null)
                )
            }

            7 -> {
                val handler = p1 as EventChannelListener
                handler.register(
                    "getCurrentLevelInfo",
                    LevelActions.GetCurrentLevelInfo(first as LevelViewModel, null)
                )
            }

            else -> {
                // only a Navigation action whose target is the WELCOME object itself (=== compares
                // identity) reaches the welcome fragment's shared view model and gives true; a
                // Navigation to any other target, or any other kind of action, gives false and
                // leaves the fragment untouched.
                val action = p1 as DeeplinkAction
                return if (action is DeeplinkAction.Navigation && action.target === DeeplinkTarget.WELCOME) {
                    ((this.first) as WelcomeFragment).sharedViewModel.handleDeeplinkAction(
                        action
                    )
                    true
                } else {
                    false
                }
            }
        }
        // reached by cases 0 to 7, which produce no value of their own.
        return Unit
    }
}
