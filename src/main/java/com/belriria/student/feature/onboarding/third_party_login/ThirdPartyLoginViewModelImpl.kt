/*
 * Holds the state of the third-party login sheet: the current login type, the list of auth buttons
 * derived from it, and a channel of one-off actions for the fragment to consume.
 * setThirdPartyLoginType writes the type state flow. AuthButtonsFlow maps every type to a fresh
 * button list built for the current language, and stateIn keeps that list hot in viewModelScope. A
 * click on a Facebook, Google or DKT button logs an analytics event and sends the matching action,
 * which the fragment's ActionCollector turns into a fragment result.
 */
package com.belriria.student.feature.onboarding.third_party_login

import analytics.Analytics
import analytics.LoginEvents
import analytics.LoginEvents.Login.LoginMethod
import androidx.lifecycle.viewModelScope
import auth.AuthButtonType
import buttons.createAuthButtons
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction.Dismiss
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction.DktLogin
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction.FacebookLogin
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginAction.GoogleLogin
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType.Welcome
import crashlytics.CrashlyticsLogger
import channel.ActionChannel
import events.ActionChannelFactory
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import thirdpartylogin.AuthButton
import thirdpartylogin.ThirdPartyLoginViewModelContract
import user.UserRepository
import base.BaseViewModel

class ThirdPartyLoginViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val analytics: Analytics,
    private val currentLanguageCode: Provider<String>,
) : BaseViewModel(crashlytics, userRepository), ThirdPartyLoginViewModelContract {

    override val actions: ActionChannel<ThirdPartyLoginAction> = ActionChannelFactory.create(this)

    /**
     * Starts as Welcome until the fragment calls setThirdPartyLoginType. Being a StateFlow, it
     * ignores a write equal to the current value.
     */
    private val _thirdPartyLoginType = MutableStateFlow<ThirdPartyLoginType>(Welcome)
    override val thirdPartyLoginType = _thirdPartyLoginType.asStateFlow()

    /**
     * Eagerly starts collecting at construction, so the list follows type changes even when
     * nothing is subscribed. The initial value uses createAuthButtons with its default arguments.
     * It is replaced once the upstream's first value, Welcome, has been mapped.
     */
    override val authButtons = AuthButtonsFlow(thirdPartyLoginType, this).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = currentLanguageCode.get().createAuthButtons()
    )

    override fun onAuthButtonClicked(item: AuthButton) {
        // Any other button type falls into else and sends no action, so clicking it leaves the
        // sheet open.
        when (item.type) {
            AuthButtonType.FACEBOOK -> {
                viewModelScope.launch { analytics.log(LoginEvents.Login(LoginMethod.FACEBOOK)) }

                actions.send(FacebookLogin)
            }
            AuthButtonType.GOOGLE -> {
                viewModelScope.launch { analytics.log(LoginEvents.Login(LoginMethod.GOOGLE)) }

                actions.send(GoogleLogin)
            }
            AuthButtonType.DKT -> {
                analytics.log(LoginEvents.DktLogin)
                actions.send(DktLogin)
            }
            else -> {}
        }
    }

    override fun onDismiss() {
        actions.send(Dismiss)
    }

    override fun setThirdPartyLoginType(thirdPartyLoginType: ThirdPartyLoginType) {
        _thirdPartyLoginType.value = thirdPartyLoginType
    }

    /**
     * A hand-written map that turns each upstream type into one button list. For example, Welcome
     * gives showGoogle = true, while any other type gives showGoogle = false.
     */
    private class AuthButtonsFlow(
        private val upstream: Flow<ThirdPartyLoginType>,
        private val viewModel: ThirdPartyLoginViewModelImpl,
    ) : Flow<List<AuthButton>> {

        override suspend fun collect(collector: FlowCollector<List<AuthButton>>) {
            upstream.collect(MappedCollector(collector, viewModel))
        }

        private class MappedCollector(
            private val downstream: FlowCollector<List<AuthButton>>,
            private val viewModel: ThirdPartyLoginViewModelImpl,
        ) : FlowCollector<ThirdPartyLoginType> {

            override suspend fun emit(value: ThirdPartyLoginType) {
                downstream.emit(
                    viewModel.currentLanguageCode.get().createAuthButtons(
                        showGoogle = value is Welcome,
                    )
                )
            }
        }
    }
}
