/*
 * Builds the debug lessons view model from the crash logger and user repository providers. Each
 * get() calls both providers again and returns a new view model.
 */
package debuglessons

import com.belriria.student.feature.debug.lessons.DebugLessonsViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import flavor.Flavor
import javax.inject.Provider
import user.UserRepository

/** Takes the providers the debug lessons subcomponent hands; the page needs no flavor. */
class DebugLessonsViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    @Suppress("unused") private val flavorProvider: Provider<Flavor>,
) : Factory<DebugLessonsViewModelImpl> {
    override fun get(): DebugLessonsViewModelImpl = DebugLessonsViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
