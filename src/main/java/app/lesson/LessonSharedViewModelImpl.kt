/*
 * Holds the state of one lesson for its activity's screens and drives it through loading, an
 * optional intro, its items and the closing result. openLesson or retryLesson load the lesson;
 * onLessonLoaded either sends ShowLessonIntro or calls startLesson, which sets the first item,
 * marks the lesson IN_PROGRESS, starts the timer and opens the item container. From then on
 * showNextExercise advances position until it passes the last item, when finishLesson asks the
 * repository for the evaluation and sends ShowResultSummary. Screens read flows derived from
 * lesson, results and position, and receive one-off navigation through actionChannel.
 */
package app.lesson

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.clock.TaskScheduler
import app.dialog.DialogState
import app.dialog.content.DialogContent
import app.lesson.items.LessonItems
import app.lesson.mapping.ChatbotLesson
import app.lesson.mapping.LessonState
import app.lesson.mapping.toIntroShownEvent
import app.lesson.mapping.toLessonIntroArgs
import app.settings.flows.AppSettingsRepository
import audio.AudioPlayer
import audio.AudioVolumeProvider
import audio.PlayerState
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.choice_dialog.DialogAction
import app.lesson.mapping.LessonItem
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.toResultSummary
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.Exercise
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.learning.lesson.FlashCards
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.learning.lesson.LessonContent
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lesson.LessonRepository
import user.UserRepository
import usersettings.UserSettingsRepository

/**
 * Runs one lesson for its activity and the screens in it: loads it, shows its intro once per kind
 * of lesson, leads through its items, counts learning time meanwhile and ends it with its result.
 */
class LessonSharedViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val lessonRepository: LessonRepository,
    private val audioPlayer: AudioPlayer,
    private val userSettingsRepository: UserSettingsRepository,
    val appSettings: AppSettingsRepository,
    private val correctSoundUri: String,
    private val incorrectSoundUri: String,
    private val lessonTimer: TaskScheduler,
    private val analytics: Analytics,
    private val audioVolume: AudioVolumeProvider,
) : BaseViewModel(crashlytics, userRepository), LessonSharedViewModel, TaskScheduler by lessonTimer {

    /**
     * actionFlow below exposes this same channel, so commands sent here reach whoever collects
     * actionFlow.
     */
    val actionChannel: ActionChannel<LessonAction> = actionChannel(this)
    override val actionFlow: Flow<LessonAction> = actionChannel

    /** The device volume the muted-device warning checks. */
    val volumeWarningState: AudioVolumeProvider get() = audioVolume

    /**
     * The arguments of the last openLesson, compared to spot a reopened lesson and reused by
     * retryLesson. Null until the first openLesson, so retryLesson does nothing before then.
     */
    private var arguments: LessonArguments? = null
    /**
     * Exercise id that onContainerViewCreated applies once the item container's view exists;
     * showNextExercise clears it.
     */
    private var pendingExerciseId: Long? = null

    private val lesson = MutableStateFlow<Lesson?>(null)
    override val actions: StateFlow<Lesson?> = lesson.asStateFlow()

    private val mutableLessonState = MutableStateFlow(LessonState.LOADING)
    override val lessonState: StateFlow<LessonState> = mutableLessonState.asStateFlow()
    override val state: Flow<String> = lessonState.map { it.name }

    private val mutableDialogs = MutableStateFlow<DialogState<DialogContent>>(DialogState.Hidden)
    override val dialogs: StateFlow<DialogState<DialogContent>> = mutableDialogs.asStateFlow()

    /** Whether each exercise answered so far was answered right, by exercise id. */
    private val results = MutableStateFlow<Map<Long, Boolean>>(emptyMap())

    /** Where the learner is in the lesson's items. */
    private val position = MutableStateFlow(0)
    private val mutableCurrentItem = MutableStateFlow<LessonItem?>(null)
    override val currentItem: StateFlow<LessonItem?> = mutableCurrentItem.asStateFlow()

    /**
     * Recomputed on any change of lesson, results or position; a lesson that is not an
     * ExerciseLesson yields an empty list. Eager sharing keeps the value current without
     * collectors.
     */
    override val exercises: StateFlow<List<LessonItems>> = combine(lesson, results, position) { lesson, results, position ->
        (lesson as? ExerciseLesson)?.toLessonItems(results.keys, position).orEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val mutableExerciseId = MutableStateFlow(0L)
    override val exerciseIdFlow: StateFlow<Long> = mutableExerciseId.asStateFlow()

    /**
     * Starts from the timer's used seconds as read when the view model is built, then follows the
     * timer's state.
     */
    override val timeSpent: StateFlow<Long> = lessonTimer.observeState().map { it.usedSeconds }
        .stateIn(viewModelScope, SharingStarted.Eagerly, lessonTimer.observeState().value.usedSeconds)

    private val mutableLoadingState = MutableStateFlow(true)
    override val loadingState: StateFlow<Boolean> = mutableLoadingState.asStateFlow()

    /**
     * Sound is on unless silent mode is enabled; the value is true until the setting first emits.
     */
    override val audioEnabled: StateFlow<Boolean> = appSettings.observeSilentModeEnabled().map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Playback needs sound on and the lesson IN_PROGRESS, so any other state blocks it; the value
     * is false until the combination first emits.
     */
    override val playbackAllowed: StateFlow<Boolean> = combine(audioEnabled, lessonState) { enabled, state ->
        enabled && state == LessonState.IN_PROGRESS
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val mutableLessonType = MutableStateFlow<LessonType?>(null)
    override val lessonType: StateFlow<LessonType?> = mutableLessonType.asStateFlow()

    /**
     * One buffer slot for tryEmit: with a lagging collector and the slot full, further values are
     * dropped instead of suspending, and with no collector they are lost.
     */
    private val mutableTimerEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    override val timerEvents: SharedFlow<Long> = mutableTimerEvents.asSharedFlow()

    /**
     * Counts answered exercises, right or wrong; answering the same exercise again overwrites its
     * entry and leaves the count unchanged.
     */
    override val progressEvents: Flow<Long> = results.map { it.size.toLong() }

    private val mutableRetryEnabled = MutableStateFlow(false)
    override val retryEnabled: StateFlow<Boolean> = mutableRetryEnabled.asStateFlow()

    override val isAudioPlaying: StateFlow<Boolean> = audioPlayer.state.map { it == PlayerState.PLAYING }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val mutableFavouriteState = MutableStateFlow<FlashCardsPagerViewModelImpl.ExpressionsFavouriteState?>(null)
    private val expressionTags = MutableStateFlow<Map<Int, Set<String>>>(emptyMap())

    /** Opened again while under way (its screen was built anew), the lesson asks whether to restart instead. */
    override fun openLesson(arguments: LessonArguments) {
        // Reopening is detected by == on the arguments and only while an ExerciseLesson is loaded;
        // a lesson of another kind, or different arguments, loads afresh.
        if (arguments == this.arguments && lesson.value is ExerciseLesson) return showChoiceDialog(RESTART_DIALOG)
        this.arguments = arguments
        mutableLessonType.value = arguments.lessonType
        loadLesson(arguments)
    }

    override fun retryLesson() {
        arguments?.let(::loadLesson)
    }

    /**
     * Resets the run before fetching: answers and position go back to zero, so a reload or retry
     * starts the lesson from its first item.
     */
    private fun loadLesson(arguments: LessonArguments) {
        mutableLessonState.value = LessonState.LOADING
        mutableLoadingState.value = true
        mutableRetryEnabled.value = false
        results.value = emptyMap()
        position.value = 0
        viewModelScope.launch {
            processErrors(flow { emit(fetchLesson(arguments)) }) {
                // On failure the loader hides and retry becomes enabled, so the screen can offer
                // retryLesson.
                onError { _, _ ->
                    mutableLoadingState.value = false
                    mutableRetryEnabled.value = true
                    true
                }
                // The registered retry reloads with the same arguments, which resets the run
                // again.
                retry("getLesson") { loadLesson(arguments) }
            }.collect(::onLessonLoaded)
        }
    }

    /**
     * A lesson id wins over the type: arguments with id 42 load lesson 42 whatever their type.
     * Without an id only PLACEMENT_TEST loads; any other type throws, and loadLesson's error
     * handling takes it.
     */
    private suspend fun fetchLesson(arguments: LessonArguments): Lesson {
        val lessonId = arguments.lessonId
        return when {
            lessonId != null -> lessonRepository.getLesson(lessonId)
            arguments.lessonType == LessonType.PLACEMENT_TEST -> lessonRepository.getPlacementTest()
            else -> throw IllegalArgumentException("A ${arguments.lessonType} lesson opens by its id")
        }
    }

    private suspend fun onLessonLoaded(lesson: Lesson) {
        this.lesson.value = lesson
        mutableLessonType.value = lesson.type
        mutableLoadingState.value = false
        // Kinds of lesson without an intro event go straight to startLesson. Otherwise the intro
        // shows unless the user setting for that event is already true; a missing setting counts
        // as false, meaning not yet shown.
        val introShown = lesson.toLessonIntroArgs().toIntroShownEvent()
        if (introShown != null && !userSettingsRepository.observe(introShown, false).first()) {
            actionChannel.send(LessonAction.ShowLessonIntro(lesson))
        } else {
            startLesson(lesson)
        }
        // Runs after either branch, so the volume check also happens while the intro is up.
        AudioVolumeChecker(this).check()
    }

    private fun startLesson(lesson: Lesson) {
        // The item at position, which loadLesson reset to 0; null for lessons that are not an
        // ExerciseLesson or have no items.
        mutableCurrentItem.value = (lesson as? ExerciseLesson)?.items?.getOrNull(position.value)
        mutableLessonState.value = LessonState.IN_PROGRESS
        startTimer()
        // A ChatbotLesson returns to the lesson menu; any other lesson opens the item container
        // with its id.
        actionChannel.send(
            if (lesson is ChatbotLesson) LessonAction.NavigateBackToLesson else LessonAction.ShowExercise(lesson.id)
        )
    }

    override fun onLessonIntroFinished() {
        val lesson = lesson.value ?: return
        val introShown = lesson.toLessonIntroArgs().toIntroShownEvent()
        // The lesson starts before the intro flag is saved, so a failing save does not hold it up.
        // saveIntroShown is a local function so that its retry can call it again.
        startLesson(lesson)
        if (introShown != null) {
            fun saveIntroShown() {
                viewModelScope.launch {
                    processErrors(userSettingsRepository.update(mapOf(introShown to true))) {
                        retry("updateLessonIntroFinished") { saveIntroShown() }
                    }.collect()
                }
            }
            saveIntroShown()
        }
    }

    override fun startTimer() {
        viewModelScope.launch {
            // Each call launches its own coroutine, and every state the timer emits is forwarded
            // to timerEvents as used seconds.
            processErrors(lessonTimer.start()) { retry("startTimer") { startTimer() } }
                .collect { mutableTimerEvents.tryEmit(it.usedSeconds) }
        }
    }

    override fun pauseTimer() {
        viewModelScope.launch {
            processErrors(lessonTimer.pause()) { retry("pauseTimer") { pauseTimer() } }
                .collect { mutableTimerEvents.tryEmit(it.usedSeconds) }
        }
    }

    override fun pauseLesson() {
        // Only a running lesson pauses, so repeated pauses or a pause during LOADING leave state,
        // audio and timer alone.
        if (mutableLessonState.value != LessonState.IN_PROGRESS) return
        mutableLessonState.value = LessonState.PAUSED
        audioPlayer.pause()
        pauseTimer()
    }

    override fun resumeLesson() {
        // Only a PAUSED lesson resumes, so onContainerResumed cannot start the timer while the
        // lesson is LOADING or FINISHED.
        if (mutableLessonState.value != LessonState.PAUSED) return
        mutableLessonState.value = LessonState.IN_PROGRESS
        startTimer()
    }

    /**
     * Sets the state directly, bypassing the guards of pauseLesson and resumeLesson and leaving
     * timer and audio untouched.
     */
    override fun updateLessonState(state: LessonState) {
        mutableLessonState.value = state
    }

    override fun hideLoader() {
        mutableLoadingState.value = false
    }

    override fun setCurrentExerciseId(exerciseId: Long?) {
        mutableExerciseId.value = exerciseId ?: 0L
    }

    override fun setPendingExerciseId(exerciseId: Long?) {
        pendingExerciseId = exerciseId
    }

    /**
     * Checks only items that are Exercise with a matching id; the result is null when no
     * ExerciseLesson is loaded or no item matches.
     */
    override suspend fun getExerciseById(id: Long): Any? =
        (lesson.value as? ExerciseLesson)?.items?.firstOrNull { it is Exercise && it.id == id }

    /** Records the answer to [exerciseId] ([completed]: right) and plays the sound that says so. */
    override fun setExerciseCompleted(exerciseId: Long, completed: Boolean) {
        // Keyed by exercise id, so a second answer to the same exercise replaces the first; the
        // sound plays only while audio is enabled.
        results.value += exerciseId to completed
        if (audioEnabled.value) {
            audioPlayer.play(Audio(if (completed) correctSoundUri else incorrectSoundUri))
        }
    }

    /** The current exercise is done: the next item of the lesson follows. */
    override fun completeExercise() {
        showNextExercise()
    }

    override fun skipExercise() {
        showNextExercise()
    }

    /**
     * The item container moves on to the lesson's next item; after the last one the lesson ends. A
     * chatbot lesson has no items to move through.
     */
    override fun showNextExercise() {
        pendingExerciseId = null
        val items = (lesson.value as? ExerciseLesson)?.items ?: return
        // Example with three items: from position 0 or 1 the position grows and
        // NavigateToNextScreen is sent. From position 2 there is no next item, so the lesson
        // finishes.
        if (position.value + 1 < items.size) {
            position.value += 1
            mutableCurrentItem.value = items[position.value]
            actionChannel.send(LessonAction.NavigateToNextScreen)
        } else {
            // Setting position to the item count marks every study item as passed in exercises.
            position.value = items.size
            finishLesson()
        }
    }

    override fun playExpression(expression: Expression) {
        if (audioEnabled.value) audioPlayer.play(expression.audio)
    }

    override fun showExpression(expression: Expression) {
        actionChannel.send(LessonAction.ShowExpression(expression))
    }

    override fun showTags(expressionId: Int, tags: Set<String>) {
        expressionTags.value += expressionId to tags
    }

    override fun showDialog(dialog: DialogState<out DialogContent>) {
        mutableDialogs.value = dialog
    }

    override fun showFavouriteState(state: FlashCardsPagerViewModelImpl.ExpressionsFavouriteState) {
        mutableFavouriteState.value = state
    }

    override fun showChoiceDialog(type: ChoiceType) {
        actionChannel.send(LessonAction.ShowChoice(type))
    }

    override fun showHint() {
        mutableDialogs.value = DialogState.Shown(
            DialogContent(lesson.value?.title.orEmpty(), lesson.value?.description.orEmpty())
        )
    }

    override fun hideKeyboard() {
        actionChannel.send(LessonAction.HideKeyboard)
    }

    /** Ends the lesson's run at the backend, which answers with its result; the result summary shows it. */
    override fun finishLesson() {
        // Nothing to finish before a lesson has loaded. The timer pauses first, so counted time
        // stops when the learner leaves the last item, not when the backend answers.
        val lesson = lesson.value ?: return
        pauseTimer()
        viewModelScope.launch {
            processErrors(flow { emit(lessonRepository.finishLesson(lesson.id)) }) {
                retry("finishLesson") { finishLesson() }
            }.collect { evaluation ->
                mutableLessonState.value = LessonState.FINISHED
                actionChannel.send(
                    LessonAction.ShowResultSummary(evaluation.toResultSummary(lesson.type == LessonType.PLACEMENT_TEST))
                )
            }
        }
    }

    override fun selectChoice(choice: Choice) {
        // Only the two exit-dialog choices act here; any other choice is ignored.
        when (choice) {
            Choice.LEAVE_LESSON -> actionChannel.send(LessonAction.Finish)
            Choice.STAY_IN_LESSON -> resumeLesson()
            else -> {}
        }
    }

    override fun onExitDialogChoice(choice: Choice) = selectChoice(choice)

    override fun onStayInLesson() = resumeLesson()

    /** Asks whether to leave the lesson, which waits meanwhile. */
    override fun onCloseClicked() {
        pauseLesson()
        showChoiceDialog(EXIT_DIALOG)
    }

    override fun onBackPressed() = onCloseClicked()

    override fun onContainerViewCreated() {
        // Applies an exercise id set before the container's view existed; with none pending, the
        // current id stays as it is.
        pendingExerciseId?.let { mutableExerciseId.value = it }
    }

    override fun onContainerResumed() = resumeLesson()

    override fun onContainerPaused() = pauseLesson()

    /** The learner closed the flash cards: the lesson goes on with its next item. */
    override fun onPagerBottomSpaceHidden() {
        // Hides the loader first, since neither the next item nor the finish that follows does so
        // itself.
        hideLoader()
        showNextExercise()
    }

    override fun onStop() {
        audioPlayer.stop()
    }

    /**
     * Unlike onStop, which only stops audio, release also pauses the timer.
     */
    override fun release() {
        audioPlayer.stop()
        pauseTimer()
    }

    override fun onCleared() {
        audioPlayer.stop()
        super.onCleared()
    }

    /** The lesson's title, its study items (done once the learner is past them), then its exercises. */
    private fun ExerciseLesson.toLessonItems(answered: Set<Long>, firstOpen: Int): List<LessonItems> {
        // Example: items FlashCards, exercise 7, LessonContent, exercise 9, with answered {7} and
        // firstOpen 2. These give the label, then a review at 0 marked done and a review at 2 not
        // done. Then come exercise 7, numbered 1 and answered, and exercise 9, numbered 2 and
        // open. Review positions index the full item list; exercise numbers count exercises only.
        val exercises = items.filterIsInstance<Exercise>()
        return buildList {
            add(LessonItems.LabelItem(title))
            items.forEachIndexed { position, item ->
                when (item) {
                    is FlashCards -> add(LessonItems.ReviewItem(position, R.string.lesson_item_flash_cards, position < firstOpen))
                    is LessonContent -> add(LessonItems.ReviewItem(position, R.string.lesson_item_content, position < firstOpen))
                }
            }
            exercises.forEachIndexed { index, exercise ->
                add(LessonItems.ExerciseItem(exercise.id, index + 1, exercise.id in answered))
            }
        }
    }

    companion object {
        /**
         * Staying resumes the lesson and leaving sends Finish, both through selectChoice.
         */
        private val EXIT_DIALOG = ChoiceType(
            title = R.string.lesson_exit_title,
            primaryButtonLabel = R.string.lesson_exit_stay,
            secondaryButtonLabel = R.string.lesson_exit_leave,
            primaryAction = DialogAction.SendResultAndDismiss(Choice.STAY_IN_LESSON),
            secondaryAction = DialogAction.SendResultAndDismiss(Choice.LEAVE_LESSON),
        )

        /** Its answer reaches the item container as "true" (restart) or "false". */
        private val RESTART_DIALOG = ChoiceType(
            title = R.string.lesson_restart_title,
            primaryButtonLabel = R.string.lesson_restart_yes,
            secondaryButtonLabel = R.string.lesson_restart_no,
            primaryAction = DialogAction.SendChoiceIdAndDismiss("true"),
            secondaryAction = DialogAction.SendChoiceIdAndDismiss("false"),
        )
    }
}
