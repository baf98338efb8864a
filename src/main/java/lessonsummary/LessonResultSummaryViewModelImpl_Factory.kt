/*
 * Dagger factory that builds a new result view model on each get. It reads every one of its five
 * providers at that moment.
 */
package lessonsummary

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import lesson.LessonRepository
import user.UserRepository
import vibration.VibrationHelper

class LessonResultSummaryViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val lessonRepositoryProvider: Provider<LessonRepository>,
    private val analyticsProvider: Provider<Analytics>,
    private val vibratorProvider: Provider<VibrationHelper>,
) : Factory<LessonResultSummaryViewModelImpl> {
    /**
     * Arguments follow the constructor's order. Each get calls every provider again, so whether
     * instances are shared depends on how those providers are scoped.
     */
    override fun get(): LessonResultSummaryViewModelImpl = LessonResultSummaryViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), lessonRepositoryProvider.get(),
        analyticsProvider.get(), vibratorProvider.get(),
    )
}
