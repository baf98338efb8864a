/*
 * Builds the lesson menu and handles its input: three settings flows, the current lesson and the
 * chatbot derived from it are combined into one filtered list of menu items. Switch toggles become
 * repository writes, and those writes flow back into the list through the observed settings.
 * Clicks become actions sent on the action channel, or a report sent through the base view model.
 * setLesson has to be called before any lesson or chatbot item can appear.
 */
package drariria

import channel.ActionChannel
import channel.actionChannel
import androidx.lifecycle.viewModelScope
import app.settings.flows.AppSettingsRepository
import base.BaseAction
import base.BaseViewModel
import app.clock.TaskScheduler
import com.belriria.student.feature.dashboard.learning.chatbot.AiChatbot
import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.lesson.Lesson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import crashlytics.CrashlyticsLogger
import app.lesson.mapping.ChatbotLesson
import settings.SettingsListItem
import settings.SettingsSource
import settings.isHeader
import analytics.Analytics
import analytics.AnalyticsEvent
import tracking.AnalyticsFilter
import user.UserRepository
import usersettings.LessonIntroData.SLOW_AUDIO_PLAYBACK
import usersettings.UserSettingsRepository

/**
 * Every TaskScheduler member is forwarded to learningTimer through class delegation, so this view
 * model can stand in for the scheduler.
 */
class DrariRiaViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val learningTimer: TaskScheduler,
    private val analytics: Analytics,
) :
    BaseViewModel(crashlytics, userRepository),
    DrariRiaViewModelApi,
    TaskScheduler by learningTimer {

    override val actions: ActionChannel<DrariRiaAction> = actionChannel()

    /**
     * Returns the same channel instance as actions.
     */
    val actionEvents get() = actions

    /**
     * stateIn gives a readable value of false before the repository emits, and
     * onItemSwitchStateChanged reads that value synchronously.
     */
    private val isSilentModeEnabled = appSettingsRepository.observeSilentModeEnabled()
        .stateIn(
            viewModelScope,
            sharingStarted,
            initialValue = false,
        )

    /**
     * Eagerly starts collecting as soon as the view model is created, rather than following
     * sharingStarted. The initial true matches the default passed to observe, so the value stays
     * the same before and after the first emission when nothing is stored.
     */
    private val isSlowAudioPlaybackEnabled = userSettingsRepository.observe(SLOW_AUDIO_PLAYBACK, default = true)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = true,
        )

    private val isAutomaticChatbotHelpEnabled = appSettingsRepository.observeAutomaticChatbotHelpEnabled()
        .stateIn(
            viewModelScope,
            sharingStarted,
            initialValue = false,
        )

    /**
     * Stays null until setLesson runs, and chatbot is derived from it.
     */
    private val lesson = MutableStateFlow<Lesson?>(null)

    /**
     * Null until a lesson is set, and for any lesson that is not a ChatbotLesson.
     */
    private val chatbot = lesson
        .map { (it as? ChatbotLesson)?.chatbot }
        .stateIn(
            viewModelScope,
            sharingStarted,
            initialValue = null
        )

    /**
     * Recomputes whenever any of the five flows emits, and stays an empty list until the first
     * combined emission. With no lesson set, both lesson and chatbot are null, so only SilentMode,
     * SlowAudio and ReportProblem survive the filter.
     */
    override val menuItems: StateFlow<List<SettingsListItem>> = combine(
        isSilentModeEnabled,
        isSlowAudioPlaybackEnabled,
        isAutomaticChatbotHelpEnabled,
        lesson,
        chatbot,
    ) { silentModeEnabled, slowAudioEnabled, automaticChatbotHelpEnabled, lesson, chatbot ->
        listOf(
            SettingsListItem.LessonContent,
            SettingsListItem.Vocabulary,
            SettingsListItem.ChatbotItem,
            SettingsListItem.AutomaticHelp(isEnabled = automaticChatbotHelpEnabled),
            SettingsListItem.SilentMode(isEnabled = silentModeEnabled),
            SettingsListItem.SlowAudio(isEnabled = slowAudioEnabled, settingsSource = SettingsSource.LESSON_MENU),
            SettingsListItem.ChatbotReset,
            SettingsListItem.StandardChatbotItem,
            SettingsListItem.AiChatbotItem,
            SettingsListItem.ReportProblem,
        )
            // Keep only the items that apply to the current lesson and chatbot
            .filter {
                // Take a ChatbotLesson with lessonContent whose chatbot is a StandardChatbot with
                // a vocabularyLessonId. That keeps every item except SlowAudio, because a chatbot
                // exists, and AiChatbotItem, because the chatbot is not an AiChatbot.
                when (it) {
                    SettingsListItem.LessonContent -> lesson is ChatbotLesson && lesson.lessonContent != null
                    is SettingsListItem.SlowAudio -> chatbot == null
                    // Both conditions are needed, since a StandardChatbot can still have a null
                    // vocabularyLessonId.
                    SettingsListItem.Vocabulary -> chatbot is StandardChatbot && chatbot.vocabularyLessonId != null
                    SettingsListItem.ChatbotReset, SettingsListItem.StandardChatbotItem -> chatbot is StandardChatbot
                    SettingsListItem.AiChatbotItem -> chatbot is AiChatbot
                    // AutomaticHelp is matched by type because each instance carries its own
                    // isEnabled value.
                    SettingsListItem.ChatbotItem, is SettingsListItem.AutomaticHelp -> chatbot != null
                    else -> true
                }
            }

    }.stateIn(
        viewModelScope,
        sharingStarted,
        initialValue = emptyList(),
    )


    /**
     * The qualifier is needed because the parameter shadows the property. Assigning a new value
     * reruns the chatbot mapping and then menuItems.
     */
    override fun setLesson(lesson: Lesson) {
        this@DrariRiaViewModel.lesson.value = lesson
    }

    /**
     * The work runs in a launched coroutine, so this returns before any write finishes. An item
     * without a switch throws inside that coroutine rather than at the call site.
     */
    override fun onItemSwitchStateChanged(settingsListItem: SettingsListItem, isSwitchedOn: Boolean) {
        viewModelScope.launch {
            when (settingsListItem) {
                is SettingsListItem.SilentMode -> {
                    // Comparing with the cached value skips the write when the switch already
                    // matches the stored setting.
                    if (isSilentModeEnabled.value != isSwitchedOn) {
                        appSettingsRepository.setSilentModeEnabled(isSwitchedOn)
                    }
                }
                is SettingsListItem.SlowAudio -> {
                    // Unlike the other switches, this one writes every time. On error,
                    // retryOnError calls this method again with the same arguments, which starts a
                    // new coroutine, and collect() suspends until the returned flow completes.
                    userSettingsRepository.update(mapOf(SLOW_AUDIO_PLAYBACK to isSwitchedOn))
                        .retryOnError {
                            onItemSwitchStateChanged(settingsListItem, isSwitchedOn)
                        }
                        .collect()
                }
                is SettingsListItem.AutomaticHelp -> {
                    if (isAutomaticChatbotHelpEnabled.value != isSwitchedOn) {
                        appSettingsRepository.setAutomaticChatbotHelpEnabled(isSwitchedOn)
                    }
                }
                else -> throw IllegalArgumentException("Setting item ${settingsListItem::class} has no switch")
            }
        }
    }

    override fun onItemClicked(settingsListItem: SettingsListItem) {
        // Header rows are ignored before any dispatch happens.
        if (isHeader(settingsListItem)) return
        when (settingsListItem) {
            SettingsListItem.LessonContent -> {
                actions.send(DrariRiaAction.Close)
            }
            SettingsListItem.Vocabulary -> {
                viewModelScope.launch {
                    // Ends silently unless the chatbot is a StandardChatbot with a vocabulary
                    // lesson id, which also makes the id non-null from here on.
                    val vocabularyLessonId = (chatbot.value as? StandardChatbot)?.vocabularyLessonId ?: return@launch

                    val user = userRepository.getUser()

                    if (!user.isPro) {
                        // first() reads the scheduler's current state once. Only a remaining value
                        // of exactly 0 sends a non-pro user to the paywall.
                        val learningTimerUsedUp = learningTimer.observeState().first().remaining() == 0L
                        if (learningTimerUsedUp) {
                            actions.send(DrariRiaAction.Paywall)
                            return@launch
                        }
                    }

                    // Logging happens only when an earlier ChatbotSession event of type CHAT_BOT
                    // is found, and both new events reuse its session. If none is found, nothing
                    // is logged, but the vocabulary screen still opens.
                    analytics.find(
                        AnalyticsFilter(AnalyticsEvent.ChatbotSession::class, LessonType.CHAT_BOT)
                    )?.let { event ->
                        analytics.log(
                            events = arrayOf(
                                AnalyticsEvent.LessonStart(
                                    lessonId = (chatbot.value as? StandardChatbot)?.vocabularyLessonId,
                                    type = LessonType.VOCABULARY_PRACTICE,
                                    session = event.session(),
                                    isRetake = false,
                                ),
                                AnalyticsEvent.ChatbotSession(
                                    lessonId = (chatbot.value as? StandardChatbot)?.vocabularyLessonId,
                                    type = LessonType.VOCABULARY_PRACTICE,
                                    session = event.session(),
                                    isRetake = false,
                                )
                            ),
                            false,
                        )
                    }

                    actions.send(DrariRiaAction.OpenVocabulary(vocabularyLessonId))
                }
            }
            SettingsListItem.ChatbotItem -> {
                // The filter shows ChatbotItem only while chatbot is non-null, so the non-null
                // assertion holds for visible rows and throws otherwise.
                actions.send(DrariRiaAction.OpenChatbot(chatbot.value!!))
            }
            SettingsListItem.ReportProblem -> {
                // Loading is shown first, then the report is sent on baseActions. The lesson id
                // falls back to 0L when no lesson has been set.
                actions.send(DrariRiaAction.ShowLoading)
                baseActions.send(
                    BaseAction.Report(
                        lessonId = lesson.value?.id ?: 0L,
                    )
                )
            }
            SettingsListItem.ChatbotReset -> {
                actions.send(DrariRiaAction.ResetChat)
            }
            SettingsListItem.StandardChatbotItem, SettingsListItem.AiChatbotItem -> {
                // Both items appear only while a matching chatbot exists, which is what the
                // non-null assertion depends on.
                actions.send(DrariRiaAction.OpenStandardChatbot(chatbot.value!!))
            }
            else -> {
                // Switch items are handled in onItemSwitchStateChanged
            }
        }
    }
}
