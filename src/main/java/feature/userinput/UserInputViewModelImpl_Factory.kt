/*
 * Builds a UserInputViewModel on request by taking one value from each of its five providers and
 * passing them to the constructor in that order.
 */
package feature.userinput

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import specialcharacter.SpecialCharacterProviderManager
import speech.SpeechRecognizerAdapter
import textinput.TextInserter
import user.UserRepository

class UserInputViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val specialCharactersProvider: Provider<SpecialCharacterProviderManager>,
    private val speechRecognizerAdapterProvider: Provider<out SpeechRecognizerAdapter>,
    private val textInserterProvider: Provider<TextInserter>
) : Factory<UserInputViewModel> {
    /**
     * Every call asks each provider again, so whether two view models share a dependency depends
     * on how that provider was bound.
     */
    override fun get(): UserInputViewModel = UserInputViewModel(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        specialCharactersProvider.get(),
        speechRecognizerAdapterProvider.get(),
        textInserterProvider.get()
    )
}
