package app.billing

import api.ProductApi
import api.StandInApp
import api.UserApi
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import price.PriceAdapterImpl
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class BillingViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val stub = BackendStub(0).start()
    /**
     * Lazy because TemporaryFolder creates its root only when the rule runs, which is after field
     * initialisers; reading folder.root earlier throws.
     */
    private val app by lazy { StandInApp(stub, folder.root) }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    private fun repository() = BillingViewModel(
        app.retrofit.create(ProductApi::class.java), PlayStoreBillingClient(RuntimeEnvironment.getApplication()),
        PriceAdapterImpl()
    )

    /**
     * Logs in with the Facebook provider and a fixed token, then first() waits for the login
     * flow's first value while runBlocking holds the test thread.
     */
    private fun signIn() = runBlocking {
        UserRepositoryImpl(
            app.database.getUserDao(), app.retrofit.create(UserApi::class.java),
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        ).login(true, null, "fb-access-token", AuthenticationProvider.FACEBOOK, "device-4", "de", false, false, false, false, null)
            .first()
    }

    @Test
    fun productsAreTheOnesTheBackendSells() = runBlocking {
        signIn()

        val products = repository().getProducts()

        assertEquals(listOf("pro_monthly", "pro_yearly", "pro_family_yearly", "pro_lifetime"), products.map { it.id })
        // single throws unless exactly one product is highlighted, so a second highlighted product
        // fails the test as well.
        assertEquals("pro_yearly", products.single { it.isHighlighted }.id)
    }

    @Test
    fun storeDetailsComeForSubscriptionsAndOneTimeProductsAlike() = runBlocking {
        signIn()
        val repository = repository()

        val details = repository.getProductDetails(repository.getProducts())

        // Compared as sets, so the order of the details does not matter, only that the same four
        // ids appear and no others.
        assertEquals(setOf("pro_monthly", "pro_yearly", "pro_family_yearly", "pro_lifetime"), details.map { it.productId }.toSet())
    }
}
