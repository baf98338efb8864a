package app.settings.store

import com.belriria.student.feature.speech_recognition.SrMode
import uimode.UiMode
import com.belriria.student.model.core.LessonType

/**
 * The app's own settings on this device, kept as JSON by [AppSettingsSerializer]. Every field has
 * a default, so an empty or older file reads as the defaults.
 */
data class AppSettings(
    private val appInstanceId: String? = null,
    private val authToken: String? = null,
    private val pushToken: String? = null,
    private val isSilentModeEnabled: Boolean = false,
    private val isAutomaticChatbotHelpEnabled: Boolean = false,
    private val isHapticFeedbackEnabled: Boolean = true,
    private val conversationSpeedMode: ConversationSpeedMode = ConversationSpeedMode.DEFAULT,
    private val maskedSalt: String? = null,
    private val preferredSrMode: SrMode = SrMode.NOT_SET,
    private val isInfoItemDismissed: Boolean = false,
    private val consentMode: Map<String, Boolean>? = null,
    private val introLessonType: LessonType? = null,
    private val uiMode: UiMode? = null,
) {
    enum class ConversationSpeedMode {
        DEFAULT,
        FAST
    }

    fun appInstanceId(): String? = appInstanceId

    /** The signed-in user's token, sent as Auth-Token. */
    fun authToken(): String? = authToken

    /** The push token this device was registered with, sent as Device-Token. */
    fun pushToken(): String? = pushToken

    fun isSilentModeEnabled(): Boolean = isSilentModeEnabled

    fun isAutomaticChatbotHelpEnabled(): Boolean = isAutomaticChatbotHelpEnabled

    fun isHapticFeedbackEnabled(): Boolean = isHapticFeedbackEnabled

    fun conversationSpeedMode(): ConversationSpeedMode = conversationSpeedMode

    fun maskedSalt(): String? = maskedSalt

    fun preferredSrMode(): SrMode = preferredSrMode

    /** The learner's consent-mode choices by consent type; a type not chosen yet is granted. */
    fun consentMode(): Map<String, Boolean> = consentMode.orEmpty()

    /** The lesson the onboarding leads to: the onboarding lesson, or the placement test of a learner unsure of the level. */
    fun introLessonType(): LessonType? = introLessonType

    fun isInfoItemDismissed(): Boolean = isInfoItemDismissed

    /** The app's look the learner chose; the system's until a choice. */
    fun uiMode(): UiMode = uiMode ?: UiMode.SYSTEM
}
