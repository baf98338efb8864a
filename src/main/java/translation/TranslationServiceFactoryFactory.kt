/*
 * A Dagger factory that makes a new TranslationServiceFactory on each get(), reading the Google
 * API key and both translation APIs from their providers.
 */
package translation

import dagger.internal.Factory
import javax.inject.Provider

class TranslationServiceFactoryFactory(
    private val googleApiKeyProvider: Provider<String>,
    private val googleTranslationApiProvider: Provider<GoogleTranslationApi>,
    private val openAiTranslationApiProvider: Provider<OpenAiTranslationApi>
) : Factory<TranslationServiceFactory> {
    override fun get(): TranslationServiceFactory = TranslationServiceFactory(googleApiKeyProvider.get(), googleTranslationApiProvider.get(), openAiTranslationApiProvider.get())
}
