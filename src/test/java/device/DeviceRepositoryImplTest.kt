/*
 * Checks that push-token registration against the backend stub stores the token in app settings
 * once a user is signed in, and that without a sign-in it fails with 401. The repository is built
 * lazily over the stub's DeviceApi and the app settings, with a fixed device model name.
 */
package device

import api.DeviceApi
import api.StandInApp
import api.UserApi
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    /**
     * Lazy because the rule's folder exists only once the rule has run.
     */
    private val app by lazy { StandInApp(stub, folder.root) }
    private val repository by lazy {
        DeviceRepositoryImpl(app.retrofit.create(DeviceApi::class.java), app.appSettings, "Pixel 8")
    }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    @Test
    fun registeredPushTokenIsSentAsDeviceToken() = runBlocking {
        // A login through the stub stores a signed-in user before registration.
        UserRepositoryImpl(
            app.database.getUserDao(), app.retrofit.create(UserApi::class.java),
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        ).login(true, null, "fb-access-token", AuthenticationProvider.FACEBOOK, "device-2", "de", false, false, false, false, null)
            .first()

        // first() waits for the registration to finish before the settings are read.
        repository.register("push-token-42").first()

        assertEquals("push-token-42", app.appSettings.getDeviceToken())
    }

    @Test
    fun registrationWithoutSignInFailsAndKeepsNoToken() = runBlocking {
        // runCatching captures the failure thrown from first(), so its status can be checked.
        val error = runCatching { repository.register("push-token-43").first() }.exceptionOrNull()

        assertEquals(401, (error as BelririaApiError).statusCode)
        // The failed call leaves the stored device token empty.
        assertEquals("", app.appSettings.getDeviceToken())
    }
}
