package app.institutionallogin

import app.clock.Ticker
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModel
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import login.Authenticator
import login.DeviceRegisterImpl
import subscription.SubscriptionRepository
import user.UserRepository

/**
 * Takes the providers the institutional login subcomponent hands; the sign-in itself runs in the
 * view model the screen shares with its activity, so the screen's own needs only the user.
 */
class InstitutionalLoginViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    @Suppress("unused") private val deviceRegisterProvider: Provider<DeviceRegisterImpl>,
    @Suppress("unused") private val subscriptionRepositoryProvider: Provider<SubscriptionRepository>,
    @Suppress("unused") private val tickerProvider: Provider<Ticker>,
    @Suppress("unused") private val authenticatorProvider: Provider<Authenticator>,
) : Factory<InstitutionalLoginViewModel> {
    override fun get(): InstitutionalLoginViewModel = InstitutionalLoginViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
