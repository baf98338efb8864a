/*
 * Supplies SoldeLioViewModelImpl to the dependency graph, reading each of its five providers in
 * constructor order.
 */
package app.soldelio

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import exercise.ExerciseRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import user.UserRepository
import vibration.VibrationHelper

class SoldeLioViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val exerciseRepositoryProvider: Provider<ExerciseRepository>,
    private val coroutineContextProvider: Provider<CoroutineContext>,
    private val vibratorProvider: Provider<VibrationHelper>,
) : Factory<SoldeLioViewModelImpl> {
    /**
     * Nothing is cached: each call asks every provider again and returns a new view model over
     * what they give at that moment.
     */
    override fun get() = SoldeLioViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), exerciseRepositoryProvider.get(),
        coroutineContextProvider.get(), vibratorProvider.get()
    )
}
