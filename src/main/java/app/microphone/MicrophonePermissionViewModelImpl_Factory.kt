/*
 * Builds the microphone permission view model for Dagger by resolving the crash logger and user
 * repository providers on each get().
 */
package app.microphone

import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class MicrophonePermissionViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<MicrophonePermissionViewModelImpl> {
    /**
     * Nothing is cached, so each call yields a separate view model.
     */
    override fun get(): MicrophonePermissionViewModelImpl =
        MicrophonePermissionViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
