/*
 * Supplies the text-to-speech URL through NetworkModule.string.
 */
package app.di

import com.belriria.student.R
import dagger.internal.Factory

class TextToSpeechUrlProvider(
    private val module: NetworkModule
) : Factory<String> {
    override fun get(): String = module.string(R.string.text_to_speech_url)
}
