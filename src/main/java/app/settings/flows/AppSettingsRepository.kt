package app.settings.flows

import android.content.res.Resources
import androidx.datastore.core.DataStore
import app.settings.store.AppSettings
import com.belriria.student.feature.speech_recognition.SrMode
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import uniqueid.UniqueIdGenerator
import uimode.UiMode

/**
 * The app's settings on this device, read and written through one [DataStore] of [AppSettings].
 * Tokens read while nothing is stored come back empty, as the request headers need them.
 */
class AppSettingsRepository(
    private val dataStore: DataStore<AppSettings>,
    private val uniqueIdGenerator: UniqueIdGenerator,
) {
    /** Returns the stored app instance id, making and storing one on first use. */
    suspend fun getOrCreateAppInstanceId(): String =
        dataStore.updateData { settings ->
            if (settings.appInstanceId() != null) settings
            else settings.copy(appInstanceId = uniqueIdGenerator.generate())
        }.appInstanceId()!!

    fun authToken(): Flow<String?> = AuthTokenFlow(dataStore.data)

    suspend fun getAuthToken(): String = authToken().firstOrNull() ?: ""

    suspend fun setAuthToken(token: String?) {
        dataStore.updateData { it.copy(authToken = token) }
    }

    /** The classroom API knows the student by the same token, sent as x-student-token. */
    suspend fun getClassroomToken(): String? = authToken().firstOrNull()

    /** The OpenAI services get the user's token too, enciphered by the caller. */
    suspend fun getBearerToken(): String? = authToken().firstOrNull()

    /** The device is known to the backend by its push token. */
    fun deviceToken(): Flow<String?> = PushTokenFlow(dataStore.data)

    suspend fun getDeviceToken(): String = deviceToken().firstOrNull() ?: ""

    suspend fun setPushToken(token: String) {
        dataStore.updateData { it.copy(pushToken = token) }
    }

    /** The device's system language when the app speaks it, else English. */
    fun systemLanguage(): Flow<LanguageRes> = flow {
        val code = Resources.getSystem().configuration.locales[0].language
        emit(LanguageRes.entries.find { it.code == code } ?: LanguageRes.EN)
    }

    suspend fun getSystemLanguageCode(): String = systemLanguage().first().code

    fun observeSilentModeEnabled(): Flow<Boolean> = dataStore.data.map { it.isSilentModeEnabled() }

    suspend fun setSilentModeEnabled(isEnabled: Boolean) {
        dataStore.updateData { it.copy(isSilentModeEnabled = isEnabled) }
    }

    fun observeAutomaticChatbotHelpEnabled(): Flow<Boolean> = AutomaticChatbotHelpFlow(dataStore.data)

    fun observeHapticFeedbackEnabled(): Flow<Boolean> = HapticFeedbackFlow(dataStore.data)

    /** The speech recognition engine the user prefers. */
    fun preferredSrMode(): Flow<SrMode> = PreferredSrModeFlow(dataStore.data)

    suspend fun setAutomaticChatbotHelpEnabled(isEnabled: Boolean) {
        dataStore.updateData { it.copy(isAutomaticChatbotHelpEnabled = isEnabled) }
    }

    fun consentMode(): Flow<Map<String, Boolean>> = dataStore.data.map { it.consentMode() }

    suspend fun setConsentMode(consents: Map<String, Boolean>) {
        dataStore.updateData { it.copy(consentMode = consents) }
    }

    fun uiMode(): Flow<UiMode> = dataStore.data.map { it.uiMode() }

    suspend fun setUiMode(mode: UiMode) {
        dataStore.updateData { it.copy(uiMode = mode) }
    }

    fun observeInfoItemDismissed(): Flow<Boolean> = dataStore.data.map { it.isInfoItemDismissed() }

    /** Remembers that the user closed the info item on the learn screen. */
    fun introLessonType(): Flow<LessonType?> = IntroLessonTypeFlow(dataStore.data)

    suspend fun setIntroLessonType(type: LessonType) {
        dataStore.updateData { it.copy(introLessonType = type) }
    }

    suspend fun dismissInfoItem() {
        dataStore.updateData { it.copy(isInfoItemDismissed = true) }
    }
}
