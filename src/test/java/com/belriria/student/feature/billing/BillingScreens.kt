package com.belriria.student.feature.billing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.billing.startShopActivity
import app.injection.AppComponentImpl
import base.ComponentTestApp
import base.appComponent
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp.Companion.offMain
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the billing screens run on in their tests: the app with its own component ([ComponentTestApp]) over the
 * backend stand-in with a signed-in user, and the Play Store stand-in; the screens are injected from the component.
 */
class BillingScreens {
    private val component = (RuntimeEnvironment.getApplication() as ComponentTestApp).appComponent
    val users = AppComponentImpl.getProvideUserRepositoryProvider(component).get()
    val subscriptions = AppComponentImpl.getProvideSubscriptionRepositoryProvider(component).get()

    init {
        offMain {
            users.login(
                rememberMe = true, email = "ann@example.com", authToken = "google-id-token-ann",
                provider = AuthenticationProvider.GOOGLE, androidId = "device-1", languageCode = "hu", trial = false,
                freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
            ).first()
        }
    }

    /** Shows [graph] in a themed activity, as ShopActivity shows the shop's. */
    fun host(graph: Int = R.navigation.nav_shop): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity.get().setTheme(R.style.Theme_Belriria)
        val host = NavHostFragment.create(graph)
        activity.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    /** Opens the shop on [destination] from another screen as the app does, and returns it once shown. */
    fun openShop(destination: ShopActivityStartDestination, mode: ShopActivityMode = ShopActivityMode.DASHBOARD): ShopActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        from.startShopActivity(destination, mode)
        return Robolectric.buildActivity(ShopActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** Whether the backend counts the user as pro. */
    fun isPro(): Boolean {
        var pro = false
        offMain { pro = users.fetchUser().first().isPro }
        return pro
    }

    fun close() = ComponentTestApp.giveBackTheHost()
}

/** The texts of the views shown under this one. */
fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}
