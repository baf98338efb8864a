/*
 * Builds a SettingsViewModelImpl from Dagger providers. Each get() asks the providers it uses for
 * a value at that moment and passes the results straight to the constructor. The constructor
 * parameters are matched by position, not by name.
 */
package settings

import app.billing.BillingViewModel
import app.settings.flows.AppSettingsRepository
import clipboard.ClipboardManagerWrapper
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import datetime.DateTimeProvider
import eventbus.EventBus
import flavor.Flavor
import javax.inject.Provider
import resources.ResourceProvider
import user.UserRepository
import usersettings.UserSettingsRepository

/** Takes the providers in the order the settings subcomponent hands them; the list uses some of them. */
class SettingsViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>,
    private val dateTimeProvider: Provider<DateTimeProvider>,
    private val eventBusProvider: Provider<EventBus>,
    private val flavorProvider: Provider<Flavor>,
    private val resourcesProvider: Provider<ResourceProvider>,
    private val clipboardProvider: Provider<ClipboardManagerWrapper>,
    private val productRepositoryProvider: Provider<BillingViewModel>,
    private val versionNameProvider: Provider<String>,
    private val buildNumberProvider: Provider<String>,
    private val osVersionProvider: Provider<Int>,
    private val surveyUrlProvider: Provider<String>,
    private val termsUrlProvider: Provider<String>,
    private val privacyPolicyUrlProvider: Provider<String>,
    private val publicAdministrationTermsUrlProvider: Provider<String>,
    private val publicAdministrationPrivacyPolicyUrlProvider: Provider<String>,
) : Factory<SettingsViewModelImpl> {
    /**
     * The arguments must follow the constructor's parameter order. Six of them are Strings and one
     * is an Int, so swapping two string providers, such as the terms and privacy URLs, still
     * compiles but hands the view model the wrong link.
     */
    override fun get(): SettingsViewModelImpl = SettingsViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        appSettingsRepositoryProvider.get(),
        eventBusProvider.get(),
        resourcesProvider.get(),
        clipboardProvider.get(),
        productRepositoryProvider.get(),
        versionNameProvider.get(),
        buildNumberProvider.get(),
        osVersionProvider.get(),
        surveyUrlProvider.get(),
        termsUrlProvider.get(),
        privacyPolicyUrlProvider.get(),
        publicAdministrationTermsUrlProvider.get(),
        publicAdministrationPrivacyPolicyUrlProvider.get(),
    )
}
