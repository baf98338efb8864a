/*
 * Gives Dagger a new ContentRepositoryImpl on each get(), built on the API the provider currently
 * returns.
 */
package content

import api.ContentApi
import dagger.internal.Factory
import javax.inject.Provider

class ContentRepositoryImplFactory(
    private val contentApiProvider: Provider<ContentApi>
) : Factory<ContentRepositoryImpl> {
    override fun get(): ContentRepositoryImpl = ContentRepositoryImpl(contentApiProvider.get())
}
