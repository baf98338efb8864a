/*
 * A Dagger factory that makes a new LanguageCorrectionRepositoryImpl on each get, using the API
 * its provider gives at that moment.
 */
package languagecorrection

import api.AiChatbotApi
import dagger.internal.Factory
import javax.inject.Provider

class LanguageCorrectionRepositoryImplFactory(
    private val aiChatbotApiProvider: Provider<AiChatbotApi>
) : Factory<LanguageCorrectionRepositoryImpl> {
    override fun get(): LanguageCorrectionRepositoryImpl = LanguageCorrectionRepositoryImpl(aiChatbotApiProvider.get())
}
