/*
 * Reads the OpenAI base URL from a string resource through NetworkModule's context.
 */
package app.di

import com.belriria.student.R
import dagger.internal.Factory

class OpenAiUrlProvider(
    private val module: NetworkModule
) : Factory<String> {
    override fun get(): String = module.string(R.string.open_ai_url)
}
