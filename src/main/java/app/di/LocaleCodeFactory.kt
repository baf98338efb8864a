/*
 * Turns the injected Locale into a code string through LocaleCodes. It fetches the locale again on
 * every get, and checkNotNullFromProvides throws NullPointerException if the code comes back null.
 */
package app.di

import java.util.Locale

class LocaleCodeFactory(
    private val module: AppModule,
    private val localeProvider: javax.inject.Provider<Locale>,
) : dagger.internal.Factory<String> {

    override fun `get`(): String {
        val locale: Locale = localeProvider.`get`()
        val code = LocaleCodes.toCode(locale)
        dagger.internal.Preconditions.checkNotNullFromProvides(code)
        return code
    }
}
