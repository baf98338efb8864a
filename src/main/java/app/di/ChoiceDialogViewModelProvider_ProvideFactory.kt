/*
 * Gives the choice sheet its view model as a ChoiceFragmentView. get fetches the fragment, and
 * provide asks the fragment's ViewModelProvider, which returns the ChoiceDialogViewModel already
 * in the fragment's store or else makes one through the adapter wrapping the provider.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.choicedialog.ChoiceFragmentView
import com.belriria.student.feature.choice_dialog.ChoiceDialogViewModel
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** Fragment-scoped: one choice sheet keeps one view model. */
class ChoiceDialogViewModelProvider_ProvideFactory(
    private val module: ChoiceModule,
    private val fragmentProvider: Provider<ChoiceFragment>,
    private val providerProvider: Provider<ChoiceDialogViewModel>,
) : Factory<ChoiceFragmentView> {
    /**
     * Only the fragment is fetched here. The view model provider is passed on unread, so it is
     * used only when the store holds no view model.
     */
    override fun get(): ChoiceFragmentView = provide(module, fragmentProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provide(module: ChoiceModule, fragment: ChoiceFragment, provider: Provider<ChoiceDialogViewModel>): ChoiceFragmentView =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ChoiceDialogViewModel::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
