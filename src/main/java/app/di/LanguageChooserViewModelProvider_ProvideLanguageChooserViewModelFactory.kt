/*
 * Supplies the language chooser's view model from the fragment's store, so it is kept across
 * configuration changes while the fragment lives and callers see it only through its interface.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.languagechooser.LanguageChooserViewModel
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The store key stays LanguageChooserViewModelImpl even though the declared return type is
 * LanguageChooserViewModel; a null lookup makes Preconditions throw.
 */
object LanguageChooserViewModelProvider_ProvideLanguageChooserViewModelFactory {
    /** The fragment's ViewModelStore keeps one LanguageChooserViewModelImpl; [provider] builds it when there is none. */
    @JvmStatic
    fun provideLanguageChooserViewModel(
        module: LanguageChooserModule,
        fragment: LanguageChooserFragment,
        provider: Provider<LanguageChooserViewModelImpl>,
    ): LanguageChooserViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LanguageChooserViewModelImpl::class.java)
    )
}
