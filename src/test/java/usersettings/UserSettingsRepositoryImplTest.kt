package usersettings

import api.StandInApp
import api.UserApi
import api.UserSettingsApi
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub
import user.UserRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class UserSettingsRepositoryImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    /**
     * Lazy because TemporaryFolder's root exists only after the rule has run, which is later than
     * field initialization.
     */
    private val app by lazy { StandInApp(stub, folder.root) }
    private val repository by lazy {
        UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore)
    }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    private suspend fun signIn() {
        UserRepositoryImpl(app.database.getUserDao(), app.retrofit.create(UserApi::class.java), repository, app.appSettings)
            .login(false, null, null, AuthenticationProvider.TRIAL, "device-7", "en", true, false, false, false, null)
            .first()
    }

    @Test
    fun updatedSettingIsStoredAndKeptByTheBackend() = runBlocking {
        signIn()
        repository.update(mapOf(LessonIntroData.SLOW_AUDIO_PLAYBACK to false)).first()

        // Reading with a default of true proves that the false came from the store, not from the
        // default.
        assertFalse(repository.observe(LessonIntroData.SLOW_AUDIO_PLAYBACK, default = true).first())
        // Asks the backend directly, so this check does not depend on the local store; the key
        // arrives as the setting's name.
        val kept = app.retrofit.create(UserSettingsApi::class.java).getSettings().settings
        assertEquals(mapOf("SLOW_AUDIO_PLAYBACK" to false), kept)
    }

    @Test
    fun newLevelIsAnnouncedAsALanguageLevelChange() = runBlocking {
        signIn()
        // Started before the update so that it is already collecting when the new level is stored;
        // the timeout turns a missed change into a failure after 5 seconds instead of a hang.
        val change = async { withTimeout(5_000) { repository.languageLevelChanges().first() } }
        // Lets the collector read the level stored so far, which is not a change.
        delay(300)

        repository.updateLanguageLevel(6)

        assertEquals(6, change.await())
    }

    @Test
    fun updateWithoutSignInFailsAndStoresNothing() = runBlocking {
        val error = runCatching {
            repository.update(mapOf(LessonIntroData.PROFILE_SETTINGS_TOOLTIP_SHOWN to true)).first()
        }.exceptionOrNull()

        // The API error reaches the caller as the flow's exception, thrown by first().
        assertEquals(401, (error as BelririaApiError).statusCode)
        // The default here is false, so this passes only if no true was written locally.
        assertFalse(repository.observe(LessonIntroData.PROFILE_SETTINGS_TOOLTIP_SHOWN, default = false).first())
    }
}
