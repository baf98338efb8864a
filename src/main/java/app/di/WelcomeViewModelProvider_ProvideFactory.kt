/*
 * Supplies the welcome fragment's view model from that fragment's ViewModelStore. The
 * implementation provider is used only to fill the store the first time, and the result is checked
 * for null.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import welcome.WelcomeViewModel
import welcome.WelcomeViewModelImpl

/** Fragment-scoped: one WelcomeFragment keeps one welcome view model. */
class WelcomeViewModelProvider_ProvideFactory(
    private val module: WelcomeModule,
    private val fragmentProvider: Provider<WelcomeFragment>,
    private val providerProvider: Provider<WelcomeViewModelImpl>,
) : Factory<WelcomeViewModel> {
    /**
     * The fragment is resolved on each call, but the implementation provider is passed on
     * unresolved, so a fragment whose store already holds a WelcomeViewModelImpl gets that
     * instance back.
     */
    override fun get(): WelcomeViewModel = provide(module, fragmentProvider.get(), providerProvider)

    companion object {
        // Lets Java code call provide as a static method of the factory class.
        @JvmStatic
        fun provide(module: WelcomeModule, fragment: WelcomeFragment, provider: Provider<WelcomeViewModelImpl>): WelcomeViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(WelcomeViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
