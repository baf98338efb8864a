/*
 * Provides a Glide request manager bound to the injected fragment. get fetches the fragment from
 * its provider each time and passes it to the static helper.
 */
package app.di

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class GlideRequestManagerFactory(
    private val fragmentProvider: javax.inject.Provider<Fragment>,
    private val module: ImageLoaderModule,
) : dagger.internal.Factory<RequestManager> {

    override fun `get`(): RequestManager = provideGlideRequestManager(module, fragmentProvider
            .`get`())

    companion object {

        @JvmStatic
        fun provideGlideRequestManager(module: ImageLoaderModule, fragment: Fragment): RequestManager {
            // Glide.with ties the returned manager to this fragment's lifecycle, so its loads
            // pause, resume and are cleared along with the fragment.
            val requestManager = Glide.with(fragment)
            dagger.internal.Preconditions.checkNotNullFromProvides(requestManager)
            return requestManager
        }
    }
}
