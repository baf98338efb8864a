package locale

import app.di.CurrentLanguageCodeFactory
import app.persistence.user.UserDao
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the locale controller over the app's scope and the user DAO. The controller changes the
 * app's locales itself, so the running activity and the system language are not handed on.
 */
class AppLocaleControllerImplFactory(
    private val scopeProvider: Provider<CoroutineScope>,
    private val userDaoProvider: Provider<UserDao>,
    private val runningActivityProvider: Provider<RunningActivityProvider>,
    private val systemLanguageCodeProvider: CurrentLanguageCodeFactory,
) : Factory<AppLocaleControllerImpl> {
    override fun get(): AppLocaleControllerImpl = AppLocaleControllerImpl(scopeProvider.get(), userDaoProvider.get())
}
