/*
 * Dagger factory that gives the blanks screen its answer-input view model, kept in the fragment's
 * own store.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.BlanksModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import feature.userinput.TextInputViewModelContract
import feature.userinput.UserInputViewModel
import feature.userinput.UserInputViewModelImpl_Factory
import javax.inject.Provider

/** The blanks screen's answer input, scoped to the screen. */
class BlanksUserInputViewModelProvider_ProvideUserInputViewModelFactory(
    private val module: BlanksModule,
    private val fragmentProvider: Provider<BlanksFragment>,
    private val providerProvider: UserInputViewModelImpl_Factory
) : Factory<TextInputViewModelContract> {
    /**
     * The fragment's store returns the UserInputViewModel it already holds; only when it holds
     * none is the adapter over providerProvider asked to build one.
     */
    override fun get(): TextInputViewModelContract = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(UserInputViewModel::class.java)
    )
}
