/*
 * Assembles OnboardingViewModelImpl from the feature package, not this package's
 * OnboardingViewModel, out of fifteen injected providers. They cover crash logging, the user
 * repository, authentication, device registration, analytics, app and user settings,
 * notifications, the OS version, lessons, the classroom, the event bus, legacy migration, the
 * OnboardingNavigator and the system language code.
 */
package onboarding

import analytics.Analytics
import app.settings.flows.AppSettingsRepository
import classroom.ClassroomRepository
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import eventbus.EventBus
import javax.inject.Provider
import lesson.LessonRepository
import locale.OnboardingNavigator
import login.Authenticator
import login.DeviceRegisterImpl
import migration.LegacyMigrator
import notification.NotificationRepository
import user.UserRepository
import usersettings.UserSettingsRepository

/** Builds a new onboarding view model on every get(); the system language stays a provider. */
class OnboardingViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val authenticatorProvider: Provider<Authenticator>,
    private val deviceRegisterProvider: Provider<DeviceRegisterImpl>,
    private val analyticsProvider: Provider<Analytics>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>,
    private val notificationRepositoryProvider: Provider<NotificationRepository>,
    private val osVersionProvider: Provider<Int>,
    private val lessonRepositoryProvider: Provider<LessonRepository>,
    private val classroomRepositoryProvider: Provider<ClassroomRepository>,
    private val eventBusProvider: Provider<EventBus>,
    private val legacyMigratorProvider: Provider<LegacyMigrator>,
    private val appLocaleControllerProvider: Provider<OnboardingNavigator>,
    private val systemLanguageCodeProvider: Provider<String>,
) : Factory<OnboardingViewModelImpl> {

    /**
     * Fourteen providers are resolved with get() in the constructor's positional order, so a
     * reordered constructor must be matched here. appLocaleControllerProvider fills the
     * OnboardingNavigator argument. The system language code provider is handed over unresolved,
     * so the view model reads the code whenever it chooses and gets the value current at that
     * time.
     */
    override fun get(): OnboardingViewModelImpl = OnboardingViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        authenticatorProvider.get(),
        deviceRegisterProvider.get(),
        analyticsProvider.get(),
        appSettingsRepositoryProvider.get(),
        userSettingsRepositoryProvider.get(),
        notificationRepositoryProvider.get(),
        osVersionProvider.get(),
        lessonRepositoryProvider.get(),
        classroomRepositoryProvider.get(),
        eventBusProvider.get(),
        legacyMigratorProvider.get(),
        appLocaleControllerProvider.get(),
        systemLanguageCodeProvider,
    )
}
