/*
 * Builds the prompt provider on each get(), using the Application as the context its strings are
 * read from.
 */
package openai

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class PromptProviderImplFactory(
    private val applicationProvider: Provider<Application>
) : Factory<PromptProviderImpl> {
    override fun get(): PromptProviderImpl = PromptProviderImpl(applicationProvider.get())
}
