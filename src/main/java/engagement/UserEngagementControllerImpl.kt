/*
 * Decides which home tooltips a learner still needs and queues them for display. Each
 * checkEngagement() bumps a counter that restarts tooltips: the settings are refreshed, then two
 * stored flags are combined into an empty list, the new-learner set or the update set. showTooltip
 * reads that list, sends its tooltips to an unbounded channel that tooltipRequests reads, and
 * marks them shown.
 */
package engagement

import app.tooltip.Tooltip
import app.tooltip.TooltipConfig
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import notification.NotificationRepository
import user.UserRepository
import usersettings.LessonIntroData
import usersettings.UserSettingsRepository

/**
 * Learners who registered with this version of the app get the home tooltips; those from before get the tooltips
 * of what changed on the learn tab. Either set is shown once.
 */
class UserEngagementControllerImpl(
    private val crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    notificationRepository: NotificationRepository,
    private val userSettingsRepository: UserSettingsRepository,
    eventBus: EventBus,
) : UserEngagementController {

    /**
     * Only changes of the value matter: each change makes flatMapLatest drop the previous settings
     * flow and run a fresh refresh.
     */
    private val checks = MutableStateFlow(0)
    /**
     * Unlimited capacity lets trySend succeed while the channel is open, so no tooltip is dropped
     * before anyone collects.
     */
    private val requests = Channel<TooltipConfig>(Channel.UNLIMITED)

    @OptIn(ExperimentalCoroutinesApi::class)
    override val tooltips: Flow<List<Tooltip>?> = checks.flatMapLatest {
        flow {
            // A failed refresh is logged and the flow goes on with the stored settings as they
            // are.
            runCatching { userSettingsRepository.refresh() }.onFailure(crashlytics::recordException)
            emitAll(
                combine(
                    userSettingsRepository.observe(LessonIntroData.HOME_TOOLTIPS_SHOWN, false),
                    userSettingsRepository.observe(LessonIntroData.REGISTERED_WITH_AT_LEAST_APP_VERSION_5, false),
                ) { isShown, isNewLearner ->
                    when {
                        // The shown flag wins over the learner flag: once set, both sets give an
                        // empty list.
                        isShown -> emptyList()
                        // For example, isShown false and isNewLearner true give the four
                        // HOME_TOOLTIPS; both false give the three update tooltips.
                        isNewLearner -> HOME_TOOLTIPS
                        else -> HOME_UPDATE_TOOLTIPS
                    }
                }
            )
        }
    }

    /**
     * receiveAsFlow hands each request to only one collector, and a request sent before any
     * collector waits in the channel.
     */
    override val tooltipRequests: Flow<TooltipConfig> = requests.receiveAsFlow()

    override fun checkEngagement() {
        // Incrementing gives a new value on every call, so the StateFlow, which ignores equal
        // values, always triggers a refresh.
        checks.value++
    }

    override suspend fun showTooltip(nextLessonIndex: Int?, levelId: Long) {
        // first() collects tooltips anew, which refreshes the settings before the flags are read.
        val tooltips = tooltips.first() ?: return
        // Continue tooltips are dropped when there is no next lesson: a new learner with
        // nextLessonIndex null gets HomeLevel, HomeStreak and HomeSectionIndicators.
        tooltips.filterIsInstance<TooltipConfig>()
            .filter { nextLessonIndex != null || it !in CONTINUE_TOOLTIPS }
            .forEach { requests.trySend(it) }
        // The flag is saved even when a continue tooltip was left out, so that tooltip does not
        // come back.
        if (tooltips.isNotEmpty()) {
            // The update's flow is collected here, so showTooltip suspends until it completes.
            userSettingsRepository.update(mapOf(LessonIntroData.HOME_TOOLTIPS_SHOWN to true)).collect()
        }
    }

    private companion object {
        val HOME_TOOLTIPS = listOf(
            TooltipConfig.HomeLevel,
            TooltipConfig.HomeStreak,
            TooltipConfig.HomeSectionIndicators,
            TooltipConfig.HomeNextLessonContinue,
        )
        val HOME_UPDATE_TOOLTIPS = listOf(
            TooltipConfig.HomeUpdateSectionIndicators,
            TooltipConfig.HomeUpdateBonusLessons,
            TooltipConfig.HomeUpdateNextLessonContinue,
        )
        /**
         * Membership in this set marks a tooltip as needing a next lesson.
         */
        val CONTINUE_TOOLTIPS = setOf(TooltipConfig.HomeNextLessonContinue, TooltipConfig.HomeUpdateNextLessonContinue)
    }
}
