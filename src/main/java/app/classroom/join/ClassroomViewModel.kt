/*
 * The join screen keeps its state in MutableStateFlows: the setup mode, the code, the look-up
 * result, loading, and the look-up failure. The visibility flags, the join button state and the
 * description are derived from these with stateIn, so the UI can read a current value at once. An
 * init coroutine watches the code and looks up each non-blank value. collectLatest drops a look-up
 * that is still running when a newer code arrives. Joining takes the current code, sends
 * BadgesChanged on the event bus and closes the screen. Errors pass through processErrors, where
 * isUnknownCode also records the Error result.
 */
package app.classroom.join

import androidx.lifecycle.viewModelScope
import app.network.error.ClassroomApiError
import appevents.AppEvent
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import classroom.ClassroomClassResult
import classroom.ClassroomRepository
import com.belriria.student.R
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.UserRepository

/**
 * The join screen. A typed code is looked up once typing pauses and shows the class's teacher, or
 * an error when it opens no class; a code from a deep link is looked up at once and described.
 * Joining closes the screen.
 */
@OptIn(FlowPreview::class)
class ClassroomViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val classroomRepository: ClassroomRepository,
    private val classroomPPUrl: String,
    private val classroomTaCUrl: String,
    private val eventBus: EventBus,
) : BaseViewModel(crashlytics, userRepository), ClassroomJoinViewModel {

    override val actions: ActionChannel<ClassroomJoinAction> = actionChannel(this)

    /**
     * DEFAULT shows the code field and the join button. PREFILLED_WITH_DEEPLINK is set by
     * onCodeReceived and shows the description instead.
     */
    private val setupMode = MutableStateFlow(SetupMode.DEFAULT)
    /**
     * Holds the trimmed code. Because a StateFlow emits nothing for an equal value, entering "abc
     * " after "abc" starts no second look-up.
     */
    private val code = MutableStateFlow("")
    /**
     * Idle until a look-up answers. Found comes from lookUp and Error from isUnknownCode.
     * onCodeChanged resets it to Idle whenever the code really changes.
     */
    private val classroomClassResult = MutableStateFlow<ClassroomClassResult>(ClassroomClassResult.Idle)
    private val loading = MutableStateFlow(false)
    /** The look-up failed for another reason than an unknown code. */
    private val lookupFailed = MutableStateFlow(false)

    /**
     * Join is enabled only for a found class, and not while a join request is running.
     */
    private val joinEnabled = combine(classroomClassResult, loading) { result, loading ->
        result is ClassroomClassResult.Found && !loading
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val codeVisible = setupMode.map { it == SetupMode.DEFAULT }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    private val descriptionVisible = setupMode.map { it == SetupMode.PREFILLED_WITH_DEEPLINK }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /** With the code field hidden, an unknown code from a deep link shows as the look-up error. */
    private val errorVisible = combine(setupMode, classroomClassResult, lookupFailed) { mode, result, failed ->
        failed || (mode == SetupMode.PREFILLED_WITH_DEEPLINK && result is ClassroomClassResult.Error)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Null unless a class was found; otherwise the class name paired with its teacher's name.
     */
    private val description = classroomClassResult.map { result ->
        (result as? ClassroomClassResult.Found)?.classroomClass?.let { ClassroomClassDescription(it.name, it.teacher.name) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            // The delay is read again for each new code: 500 ms while typing in DEFAULT mode, and
            // 0 once a deep link has set PREFILLED_WITH_DEEPLINK, so a linked code is looked up at
            // once.
            code.debounce { if (setupMode.value == SetupMode.DEFAULT) LOOKUP_DELAY_MILLIS else 0L }
                .collectLatest { if (it.isNotBlank()) lookUp(it) }
        }
    }

    override fun observeSetupMode(): StateFlow<SetupMode> = setupMode.asStateFlow()

    override fun isLoading(): StateFlow<Boolean> = loading.asStateFlow()

    override fun observeClassroomClassResult(): StateFlow<ClassroomClassResult> = classroomClassResult.asStateFlow()

    override fun isJoinEnabled(): StateFlow<Boolean> = joinEnabled

    override fun isCodeVisible(): StateFlow<Boolean> = codeVisible

    /**
     * The join button is visible exactly when the code field is, that is, in DEFAULT mode.
     */
    override fun isJoinVisible(): StateFlow<Boolean> = codeVisible

    override fun isErrorVisible(): StateFlow<Boolean> = errorVisible

    override fun isDescriptionVisible(): StateFlow<Boolean> = descriptionVisible

    override fun observeClassroomDescription(): StateFlow<ClassroomClassDescription?> = description

    override fun onCodeChanged(code: String) {
        // The trimmed input is compared with the stored code, so only a real change clears an old
        // result. Typing a trailing space keeps a found class.
        if (code.trim() != this.code.value) classroomClassResult.value = ClassroomClassResult.Idle
        this.code.value = code.trim()
    }

    override fun onCodeReceived(code: String, source: String?) {
        // The mode is set before the code, so the debounce selector already sees the deep-link
        // mode and applies no delay.
        setupMode.value = SetupMode.PREFILLED_WITH_DEEPLINK
        this.code.value = code.trim()
    }

    override fun onCodeSubmitted(code: String) {
        actions.send(ClassroomJoinAction.HideKeyboard)
        // This goes through onCodeChanged so the code is trimmed and a stale result is cleared. In
        // DEFAULT mode the look-up still waits for the debounce.
        onCodeChanged(code)
    }

    override fun onRetryClicked() {
        // This calls lookUp directly, because the unchanged code would not make the StateFlow emit
        // again and the init collector would not run.
        lookupFailed.value = false
        viewModelScope.launch { lookUp(code.value) }
    }

    override fun onJoinConfirmed() {
        actions.send(ClassroomJoinAction.HideKeyboard)
        joinClassroom()
    }

    override fun joinClassroom() {
        // The code is read once here, so edits made after the tap do not change the request
        // already sent.
        val code = code.value
        loading.value = true
        viewModelScope.launch {
            // processErrors handles the errors. isUnknownCode turns JOIN_CODE_NOT_FOUND into the
            // Error result, and the handler answers false for that case and true for any other
            // error.
            processErrors(classroomRepository.joinClassroom(userRepository.getUser().id, code)) {
                onError { _, error -> !isUnknownCode(error) }
                // Clearing loading here re-enables the join button through joinEnabled.
                onCompletion { loading.value = false }
            }.collect {
                eventBus.send(AppEvent.BadgesChanged)
                actions.send(ClassroomJoinAction.Close)
            }
        }
    }

    override fun onHelpClicked() {
        actions.send(ClassroomJoinAction.NavigateToWebView(classroomTaCUrl))
    }

    override fun onCloseClicked() {
        actions.send(ClassroomJoinAction.Close)
    }

    override fun onBackClicked() {
        actions.send(ClassroomJoinAction.Close)
    }

    private suspend fun lookUp(code: String) {
        // The flag is cleared first, so an earlier failure does not keep the error showing while a
        // new code is checked.
        lookupFailed.value = false
        processErrors(classroomRepository.getClassroomClass(code)) {
            // An unknown code becomes the Error result and leaves lookupFailed false. Any other
            // error sets lookupFailed, which errorVisible shows in both modes. The handler returns
            // false either way.
            onError { _, error ->
                if (!isUnknownCode(error)) lookupFailed.value = true
                false
            }
        }.collect { classroomClassResult.value = ClassroomClassResult.Found(it, R.string.classroom_join_teacher) }
    }

    /** An unknown code is the answer to show at the code, not an error to report. */
    private fun isUnknownCode(error: Throwable): Boolean =
        ((error as? ClassroomApiError)?.code() == ClassroomApiError.Code.JOIN_CODE_NOT_FOUND).also { unknown ->
            if (unknown) classroomClassResult.value = ClassroomClassResult.Error
        }

    private companion object {
        /**
         * The pause after the last change of a typed code before it is looked up.
         */
        const val LOOKUP_DELAY_MILLIS = 500L
    }
}
