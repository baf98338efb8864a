package practice

import api.ContentApi
import api.ExpressionApi
import api.StandInApp
import api.SubscriptionApi
import api.UserApi
import api.UserSettingsApi
import app.clock.LearningTimer
import app.clock.SystemClock
import app.clock.TimerState
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import content.ContentRepositoryImpl
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import expression.ExpressionRepositoryImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl

/**
 * What the practice view models run on in their tests: the backend stand-in and the app's data layer
 * over it, with a signed-in learner at the first level of English.
 */
class PracticeScreens(folder: File) {
    val stub: BackendStub = BackendStub(0).start()
    val app = StandInApp(stub, folder)
    val userSettings = UserSettingsRepositoryImpl(app.retrofit.create(UserSettingsApi::class.java), app.userSettingsStore)
    val users = UserRepositoryImpl(app.database.getUserDao(), app.retrofit.create(UserApi::class.java), userSettings, app.appSettings)
    val contents = ContentRepositoryImpl(app.retrofit.create(ContentApi::class.java))
    val expressions = ExpressionRepositoryImpl(app.retrofit.create(ExpressionApi::class.java))
    /**
     * Swallows every exception handed to it, so failures reported through the logger go nowhere in
     * these tests.
     */
    val crashlytics = object : CrashlyticsLogger {
        override fun recordException(throwable: Throwable) {}
    }
    /**
     * Owned by this class and not by a test, so close can cancel whatever the timer started.
     */
    private val timerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val timer = LearningTimer(app.retrofit.create(UserApi::class.java), users, timerScope, TimerState(), EventBus(), SystemClock())
    /**
     * Construction blocks until the login flow's first value, the signed-in user, arrives.
     */
    val user: User = runBlocking {
        users.login(
            rememberMe = true, email = "paul@example.com", authToken = "google-id-token-paul",
            provider = AuthenticationProvider.GOOGLE, androidId = "device-1", languageCode = "hu", trial = false,
            freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
        ).first()
    }

    /** The learner redeems a promotion code, which makes them pro, and the app learns of it. */
    fun becomePro() = runBlocking {
        app.retrofit.create(SubscriptionApi::class.java).redeemPromotionCode("WELCOME30")
        // Refetches the user, so the repository holds what the backend reports after the
        // redemption.
        users.fetchUser().first()
    }

    /**
     * Stops in the reverse order of use: first the timer's coroutines, then the app they call
     * through, then the stub that serves the app.
     */
    fun close() {
        timerScope.cancel()
        app.close()
        stub.stop()
    }
}
