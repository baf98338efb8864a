/*
 * Supplies the survey link, built from a string resource and the current language code.
 */
package app.di

import com.belriria.student.R
import javax.inject.Provider
import resources.ResourceProvider
import dagger.internal.Factory

/**
 * Both providers are read on each get(), so a language change shows up in the next URL.
 */
class SurveyUrlProvider(
    private val module: AppModule,
    private val resourceProviderProvider: Provider<ResourceProvider>,
    private val languageCodeProvider: Provider<String>
) : Factory<String> {
    /** The survey in the app's current language. */
    override fun get(): String =
        resourceProviderProvider.get().getFormattedString(R.string.survey_url, languageCodeProvider.get())
}
