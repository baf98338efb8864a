/*
 * Supplies the BriviRia screen's view model, held by the fragment itself. get fetches the fragment
 * from its provider and passes it, with the implementation provider, to the static helper. The
 * helper asks a ViewModelProvider for a BriviRiaViewModelImpl and returns it as the base type.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.BriviRiaFragment
import briviria.BriviRiaViewModelBase
import briviria.BriviRiaViewModelImpl

class BriviRiaViewModelFactory(
    private val providerProvider: javax.inject.Provider<BriviRiaViewModelImpl>,
    private val fragmentProvider: javax.inject.Provider<BriviRiaFragment>,
    private val module: BriviRiaModule,
) : dagger.internal.Factory<BriviRiaViewModelBase> {

    override fun `get`(): BriviRiaViewModelBase = provideBriviRiaViewModel(module, fragmentProvider.`get`(), providerProvider)

    companion object {

        @JvmStatic
        fun provideBriviRiaViewModel(
            module: BriviRiaModule,
            fragment: BriviRiaFragment,
            provider: javax.inject.Provider<BriviRiaViewModelImpl>,
        ): BriviRiaViewModelBase {
            // ViewModelProvider returns the instance already kept in the fragment's
            // ViewModelStore. It only asks the factory for a new one when none is stored, so
            // repeated gets during one fragment lifetime give the same object.
            val vm: BriviRiaViewModelBase = ViewModelProvider(fragment, ViewModelFactoryAdapter(provider))
                .get(BriviRiaViewModelImpl::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
