package com.belriria.student.feature.billing.parent

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import app.billing.startShopActivity
import base.ScreenTestApp
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.BillingScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class ShopActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { BillingScreens(folder.root) }

    @After
    fun stop() = screens.close()

    /** Opens the shop from another screen as the app does, and returns it once shown. */
    private fun open(destination: ShopActivityStartDestination, mode: ShopActivityMode): ShopActivity {
        screens.screens
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        from.startShopActivity(destination, mode)
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(ShopActivity::class.java, intent).setup().get()
    }

    private val ShopActivity.navHost
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    @Test
    fun theShopOpensOnItsStartScreenWithTheModeItWasOpenedIn() {
        val shop = open(ShopActivityStartDestination.Shop, ShopActivityMode.ONBOARDING)

        assertEquals(R.id.shopFragment, shop.navHost.navController.currentDestination?.id)
        assertEquals(ShopActivityMode.ONBOARDING, shop.viewModel.mode().value)
        waitUntil { shop.navHost.childFragmentManager.primaryNavigationFragment?.view != null }
    }
}
