/*
 * Provides the device's current primary locale, read from the context's resource configuration. It
 * uses the locale list on API 24 and later and the single legacy locale field before that.
 */
package app.di

import android.content.Context
import android.os.Build
import compat.LocaleListHelper
import java.util.Locale

class DefaultLocaleFactory(
    private val module: AppModule,
    private val delegateProvider: javax.inject.Provider<out Context>,
) : dagger.internal.Factory<Locale> {
    override fun `get`(): Locale {
        val context: Context = delegateProvider.`get`()
        val locale: Locale
        if (Build.VERSION.SDK_INT >= 24) {
            // The !! throws NullPointerException if the helper yields no locale from the list.
            locale = LocaleListHelper.getLocale(context.resources.configuration.locales)!!
        } else {
            locale = context.resources.configuration.locale
        }
        dagger.internal.Preconditions.checkNotNullFromProvides(locale)
        return locale
    }
}
