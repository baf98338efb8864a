/*
 * Supplies the public administration privacy policy URL from string resources.
 */
package app.di

import com.belriria.student.R
import javax.inject.Provider
import resources.ResourceProvider
import dagger.internal.Factory

class PublicAdministrationPpUrlProvider(
    private val module: AppModule,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<String> {
    /**
     * Looked up again on every call rather than cached.
     */
    override fun get(): String =
        resourceProviderProvider.get().getString(R.string.public_administration_privacy_policy_url)
}
