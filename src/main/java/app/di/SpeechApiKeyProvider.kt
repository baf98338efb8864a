/*
 * Supplies the speech API key, read from string resources through NetworkModule.string.
 */
package app.di

import com.belriria.student.R
import dagger.internal.Factory

class SpeechApiKeyProvider(
    private val module: NetworkModule
) : Factory<String> {
    override fun get(): String = module.string(R.string.speech_api_key)
}
