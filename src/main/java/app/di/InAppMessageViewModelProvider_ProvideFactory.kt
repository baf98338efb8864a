/*
 * Fetches the in-app message view model from the fragment's ViewModelStore, keyed by
 * InAppMessageViewModel's class, so repeated calls for one fragment return the same instance, and
 * Preconditions throws on a null lookup.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.inappmessage.InAppMessageViewModel
import com.belriria.student.feature.in_app_message.InAppMessageFragment
import dagger.internal.Preconditions
import javax.inject.Provider

object InAppMessageViewModelProvider_ProvideFactory {
    /** The in-app message's view model, kept in the sheet's store. */
    @JvmStatic
    fun provide(module: InAppMessageModule, fragment: InAppMessageFragment, provider: Provider<*>): InAppMessageViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(InAppMessageViewModel::class.java)
        )
}
