package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.BriviRiaFragment
import briviria.BriviRiaViewModelBase
import briviria.BriviRiaViewModelImpl

class BriviRiaViewModelFactory : Fb.b_2<BriviRiaViewModelBase> {

    private lateinit var providerProvider: Kb.a_2<BriviRiaViewModelImpl>

    private lateinit var fragmentProvider: Kb.a_2<BriviRiaFragment>

    private lateinit var module: BriviRiaModule

    /**
     * Each get() reads the fragment anew. The provider is only used when the fragment has no
     * stored view model.
     */
    override fun `get`(): BriviRiaViewModelBase = provideBriviRiaViewModel(module, fragmentProvider.`get`(), providerProvider)

    companion object {

        @JvmStatic
        fun provideBriviRiaViewModel(
            module: BriviRiaModule,
            fragment: BriviRiaFragment,
            provider: Kb.a_2<BriviRiaViewModelImpl>,
        ): BriviRiaViewModelBase {
            // Asking for the implementation class keeps the store key the same across calls.
            val vm: BriviRiaViewModelBase = ViewModelProvider(fragment, ViewModelFactoryAdapter(provider))
                .get(BriviRiaViewModelImpl::class.java)
            Fb.d_2.j(vm)
            return vm
        }
    }
}
