package user

import api.StandInApp
import api.UserApi
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub
import usersettings.UserSettingsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    private val app by lazy { StandInApp(stub, folder.root) }
    private val repository by lazy {
        UserRepositoryImpl(
            app.database.getUserDao(),
            app.retrofit.create(UserApi::class.java),
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        )
    }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    /**
     * Returns the first user the login flow emits.
     */
    private suspend fun signInWithGoogle() = repository.login(
        rememberMe = true, email = "ann@example.com", authToken = "google-id-token-ann",
        provider = AuthenticationProvider.GOOGLE, androidId = "device-1", languageCode = "hu", trial = false,
        freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
    ).first()

    @Test
    fun loginKeepsTheUserAndItsTokenForLaterCalls() = runBlocking {
        val user = signInWithGoogle()

        // The returned user is also the repository's local user, and the hu language code given at
        // login becomes its source language.
        assertEquals(user, repository.getUser())
        assertEquals("hu", user.sourceLanguage?.code)
        assertTrue(app.appSettings.getAuthToken().isNotEmpty())
        // The stored token signs the next call in.
        assertEquals(user.id, repository.fetchUser().first().id)
    }

    @Test
    fun progressInTheChosenLanguageLevelsTheUserUp() = runBlocking {
        signInWithGoogle()
        // The pair is set and its first emission awaited before any progress is added, so the
        // progress counts for German.
        repository.setLanguagePair(TargetLanguage(LanguageRes.DE, emptyList(), true), SourceLanguage(LanguageRes.EN)).first()

        // Adding 120 to the progress must bring the German level to 1 and flag the level-up.
        val user = repository.increaseProgress(120).first()

        assertEquals("de", user.targetLanguage?.code)
        assertEquals(1, user.level.level)
        assertTrue(user.level.isLevelUp)
        // The profile progress entry for 2 must exist, since the !! throws otherwise, and must no
        // longer be new.
        assertFalse(repository.getProfileProgress().find(2)!!.isNew())
    }

    @Test
    fun savedLevelReachesTheLocalUser() = runBlocking {
        signInWithGoogle()
        repository.saveTargetLanguage(TargetLanguage(LanguageRes.FR, emptyList(), true))
        // Both saves happen without waiting on a flow, yet the fetch afterwards must reflect them,
        // with level 4 shown as A2.
        repository.saveLevel(4)

        val user = repository.fetchUser().first()
        assertEquals("fr", user.targetLanguage?.code)
        assertEquals(4, user.currentLevel)
        assertEquals("A2", user.currentLevelNameDetails.displayLevel)
    }

    @Test
    fun levelInfoIsTheOneOfTheUsersCurrentLevel() = runBlocking {
        signInWithGoogle()
        repository.setLanguagePair(TargetLanguage(LanguageRes.EN, emptyList(), true), SourceLanguage(LanguageRes.HU)).first()

        // Taken before level 2 is saved: level 0, with 1 as its final level.
        val start = repository.getLevelInfo()
        repository.saveLevel(2)

        assertEquals(0, start.level.details.level)
        assertEquals(1, start.finalLevelInfo.details.level)
        // Asked again after the save, the level info follows the new level.
        assertEquals("Intermediate", repository.getLevelInfo().level.area.name)
    }

    @Test
    fun publicAdministrationLoginSignsTheAccountIn() = runBlocking {
        // The token fetch returns a poll token, which then signs the account in without the Google
        // helper.
        val pollToken = repository.fetchToken("pa-token-townhall").first()

        val user = repository.fetchUser(pollToken).first()

        assertTrue(user.isPublicAdministrationMember)
        // The signed-in account is also stored as the repository's local user.
        assertEquals("clara.clerk@townhall.example", repository.getUser().email)
    }

    @Test
    fun unknownPublicAdministrationTokenFailsWithStatus204() = runBlocking {
        // The 204 is carried by the error's statusCode, not by its code field.
        val error = runCatching { repository.fetchToken("not-a-token").first() }.exceptionOrNull()

        assertEquals(204, (error as BelririaApiError).statusCode)
    }
}
