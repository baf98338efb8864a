/*
 * Returns the chatbot correction sheet's view model from the sheet fragment's own store, keyed by
 * LanguageCorrectionViewModel, so it lives and is cleared with that fragment.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionFragment
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Unlike most neighbouring providers this one takes no module argument, only the fragment and the
 * provider.
 */
object LanguageCorrectionViewModelProvider {
    /** The correction sheet's view model, kept in the sheet's store. */
    @JvmStatic
    fun provideLanguageCorrectionViewModel(fragment: LanguageCorrectionFragment, provider: Provider<*>): LanguageCorrectionViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LanguageCorrectionViewModel::class.java)
        )
}
