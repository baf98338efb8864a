/*
 * Supplies the privacy policy URL from string resources.
 */
package app.di

import com.belriria.student.R
import javax.inject.Provider
import resources.ResourceProvider
import dagger.internal.Factory

class PpUrlProvider(
    private val module: AppModule,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<String> {
    /**
     * Resolved on each call, so the text follows whatever context ResourceProvider uses at that
     * moment.
     */
    override fun get(): String = resourceProviderProvider.get().getString(R.string.privacy_policy_url)
}
