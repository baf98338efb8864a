/*
 * Supplies the single-choice exercise's view model, held by the single-choice fragment. get
 * resolves the fragment and delegates to the static helper. The helper fetches a
 * SingleChoiceViewModelImpl from the fragment's ViewModelStore and exposes it through the contract
 * type.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.singlechoice.SingleChoiceViewModelContract
import app.singlechoice.SingleChoiceViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment

class SingleChoiceViewModelFactory(
    private val providerProvider: javax.inject.Provider<SingleChoiceViewModelImpl>,
    private val fragmentProvider: javax.inject.Provider<SingleChoiceFragment>,
    private val module: SingleChoiceModule,
) : dagger.internal.Factory<SingleChoiceViewModelContract> {

    override fun `get`(): SingleChoiceViewModelContract {
        return provideSingleChoiceViewModel(module, fragmentProvider.`get`(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideSingleChoiceViewModel(
            module: SingleChoiceModule,
            fragment: SingleChoiceFragment,
            provider: javax.inject.Provider<SingleChoiceViewModelImpl>
        ): SingleChoiceViewModelContract {
            // Fragment-scoped, so each single-choice fragment gets its own instance. The
            // implementation provider is only asked once per fragment store, and later gets return
            // the stored object.
            val vm: SingleChoiceViewModelContract = ViewModelProvider(
                fragment,
                ViewModelFactoryAdapter(provider)
            ).get(SingleChoiceViewModelImpl::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
