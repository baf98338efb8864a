/*
 * Builds the OpenAI repository from an API provider and a prompt provider.
 */
package openai

import api.OpenAiApi
import dagger.internal.Factory
import javax.inject.Provider

class OpenAiRepositoryImplFactory(
    private val openAiApiProvider: Provider<OpenAiApi>,
    private val promptProviderProvider: Provider<PromptProviderImpl>
) : Factory<OpenAiRepositoryImpl> {
    /**
     * Each get() makes a new repository.
     */
    override fun get(): OpenAiRepositoryImpl = OpenAiRepositoryImpl(openAiApiProvider.get(), promptProviderProvider.get())
}
