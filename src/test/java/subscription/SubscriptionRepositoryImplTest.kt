/*
 * Tests the subscription repository against the backend stub. Before each test the learner signs
 * in with Facebook through the user repository, so subscription calls go out as that user. The
 * stub starts eagerly, while the app and repositories are lazy because the temporary folder the
 * app needs exists only once the rule has run. Teardown closes the app before stopping the stub.
 */
package subscription

import api.StandInApp
import api.SubscriptionApi
import api.UserApi
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    private val app by lazy { StandInApp(stub, folder.root) }
    private val userRepository by lazy {
        UserRepositoryImpl(
            app.database.getUserDao(),
            app.retrofit.create(UserApi::class.java),
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        )
    }
    private val repository by lazy { SubscriptionRepositoryImpl(app.retrofit.create(SubscriptionApi::class.java)) }

    @Before
    fun signIn() = runBlocking {
        // Positional arguments in login order: remember me, no email, a Facebook token, the
        // device, the English language code, four false flags and no hint.
        userRepository.login(true, null, "fb-access-token", AuthenticationProvider.FACEBOOK, "device-3", "en", false, false, false, false, null)
            .first()
        // JUnit needs a void method, so the block ends in Unit rather than returning the login's
        // user.
        Unit
    }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    @Test
    fun salesInfoIsTheOfferForThePosition() = runBlocking {
        val salesInfo = repository.getSalesInfo(SalesPosition.LOCKED_CONTENT)!!

        assertEquals("unlock-everything", salesInfo.id)
        assertEquals("https://images.example.com/sales/unlock-everything.png", salesInfo.headerImageUrl)
        assertEquals(listOf("pro_yearly"), salesInfo.products.map { it.id })
    }

    @Test
    fun redeemedCodeMakesTheUserProAndEndsTheOffers() = runBlocking {
        repository.redeemPromotionCode("welcome30").first()

        assertTrue(userRepository.fetchUser().first().isPro)
        // With no position given and the user now pro, there is no offer at all.
        assertNull(repository.getSalesInfo())
    }

    @Test
    fun invalidPromotionCodeFailsWithItsErrorCode() = runBlocking {
        // If the redemption succeeds, the error is null and the cast below throws, so the test
        // still fails.
        val error = runCatching { repository.redeemPromotionCode("NOSUCHCODE").first() }.exceptionOrNull()

        assertEquals(602, (error as BelririaApiError).code)
    }
}
