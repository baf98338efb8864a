/*
 * Supplies the store error view model to the store error fragment. get resolves the fragment and
 * delegates to the static helper. The helper takes the fragment's activity and looks the instance
 * up in that activity's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.session.factory.StoreErrorViewModel
import com.belriria.student.feature.billing.store_error.StoreErrorFragment

class StoreErrorViewModelFactory(
    private val providerProvider: javax.inject.Provider<StoreErrorViewModel>,
    private val fragmentProvider: javax.inject.Provider<StoreErrorFragment>,
    private val module: StoreErrorModule,
) : dagger.internal.Factory<StoreErrorViewModel> {

    override fun `get`(): StoreErrorViewModel = provideStoreErrorViewModel(module, fragmentProvider.`get`(), providerProvider)

    companion object {

        @JvmStatic
        fun provideStoreErrorViewModel(
            module: StoreErrorModule,
            fragment: StoreErrorFragment,
            provider: javax.inject.Provider<StoreErrorViewModel>,
        ): StoreErrorViewModel {
            // requireActivity throws IllegalStateException when the fragment is detached, so get
            // has to run after attachment.
            val activity = fragment.requireActivity()
            // Scoped to the activity, so the instance outlives this fragment and is shared with
            // any screen in that activity that asks for StoreErrorViewModel.
            val vm: StoreErrorViewModel = ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider))
                .get(StoreErrorViewModel::class.java)
            // checkNotNullFromProvides throws NullPointerException if the lookup somehow yields
            // null.
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
