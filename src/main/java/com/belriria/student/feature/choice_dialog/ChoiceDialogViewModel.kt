package com.belriria.student.feature.choice_dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.choicedialog.ChoiceFragmentView
import app.choicedialog.ConsentUpdateAction
import app.choicedialog.LoadingState
import app.choicedialog.PauseTimerSuspend
import app.clock.TaskScheduler
import base.BaseAction
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import crashlytics.CrashlyticsLogger
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import login.Authenticator
import user.UserRepository
import usersettings.UserSettingsRepository

/**
 * The choice sheet's view model: each button does what the [ChoiceType] says. Most actions go to
 * the sheet; logging out, deleting the account and updating the consents are its own jobs, each
 * showing its button's progress. While the sheet shows, the lesson timer stands still.
 */
class ChoiceDialogViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    userSettingsRepository: UserSettingsRepository,
    val timer: TaskScheduler,
    private val srServicePackageName: String,
    private val authenticator: Authenticator,
) : BaseViewModel(crashlytics, userRepository), ChoiceFragmentView {

    override val actions: ActionChannel<DialogAction> = actionChannel(this)

    private val choiceType = MutableStateFlow<ChoiceType?>(null)
    private val loadingState = MutableStateFlow(LoadingState.NONE)

    /** The activity the sheet shows in, which signing out of the providers needs. */
    private var activity = WeakReference<FragmentActivity>(null)

    /** Null only until the sheet sets its type in onCreate, before its view binds. */
    @Suppress("UNCHECKED_CAST")
    override fun observeChoiceType(): StateFlow<ChoiceType> = choiceType.asStateFlow() as StateFlow<ChoiceType>

    override fun setChoiceType(type: ChoiceType) {
        choiceType.value = type
    }

    override fun observeEvents(): StateFlow<LoadingState> = loadingState.asStateFlow()

    override fun showMessage(message: String) {
        baseActions.send(BaseAction.WithActivity { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() })
    }

    override fun attachToActivity(context: FragmentActivity) {
        activity = WeakReference(context)
    }

    override fun dismiss() {
        actions.send(DialogAction.Dismiss)
    }

    override fun hideKeyboard() {
        val activity = activity.get() ?: return
        val focus = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
    }

    override fun hideLoading() {
        loadingState.value = LoadingState.NONE
    }

    override fun onResume() {
        viewModelScope.launch(block = PauseTimerSuspend(this))
    }

    override fun onPrimaryButtonClicked() = perform(choiceType.value?.primaryAction, LoadingState.PRIMARY_BUTTON_LOADING)

    override fun onSecondaryButtonClicked() = perform(choiceType.value?.secondaryAction, LoadingState.SECONDARY_BUTTON_LOADING)

    override fun onLinkClicked(url: String) {
        actions.send(DialogAction.NavigateToWebView(url))
    }

    private fun perform(action: DialogAction?, loading: LoadingState) {
        if (loadingState.value != LoadingState.NONE) return
        when (action) {
            DialogAction.Logout -> run("logout", loading, signOut(userRepository.logoutFlow())) { actions.send(DialogAction.RestartApplication) }
            DialogAction.DeleteUser -> run("deleteUser", loading, signOut(userRepository.deleteUser())) { actions.send(DialogAction.RestartApplication) }
            is DialogAction.UpdateConsent -> updateConsentUserSettings(action.isAccepted, loading)
            is DialogAction.NavigateToGoogleSettingsAndDismiss -> actions.send(DialogAction.NavigateToGoogleSettingsAndDismiss(srServicePackageName))
            is DialogAction.DownloadMissingSrServiceAndDismiss -> actions.send(DialogAction.DownloadMissingSrServiceAndDismiss(srServicePackageName))
            null -> Unit
            else -> actions.send(action)
        }
    }

    /** Sets the consents, showing [loading] meanwhile; an error offers to try again. */
    fun updateConsentUserSettings(isAccepted: Boolean, loading: LoadingState) {
        loadingState.value = loading
        viewModelScope.launch {
            processErrors(userRepository.updateConsents(isAccepted).onCompletion { hideLoading() }, ConsentUpdateAction(this@ChoiceDialogViewModel, isAccepted, loading))
                .collect { dismiss() }
        }
    }

    private fun run(job: String, loading: LoadingState, work: Flow<Unit>, then: () -> Unit) {
        loadingState.value = loading
        viewModelScope.launch {
            processErrors(work.onCompletion { hideLoading() }) { retry(job) { run(job, loading, work, then) } }
                .collect { then() }
        }
    }

    /** Signs out of the providers the user signed in with, then does [work] on the backend and this device. */
    private fun signOut(work: Flow<Unit>): Flow<Unit> = flow {
        activity.get()?.let {
            authenticator.clearSession(it)
            authenticator.signOutOfGoogle(it, ChoiceDialogRequest(choiceType.value!!))
        }
        work.collect { emit(it) }
    }

    private fun UserRepository.logoutFlow(): Flow<Unit> = flow { logout(); emit(Unit) }
}
