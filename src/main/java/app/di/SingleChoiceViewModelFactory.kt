package app.di

import androidx.lifecycle.ViewModelProvider
import app.singlechoice.SingleChoiceViewModelContract
import app.singlechoice.SingleChoiceViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment

/**
 * Builds the single-choice view model scoped to its fragment. The fragment is looked up again on
 * every get() rather than kept.
 */
class SingleChoiceViewModelFactory : Fb.b_2<SingleChoiceViewModelContract> {

    private lateinit var providerProvider: Kb.a_2<SingleChoiceViewModelImpl>

    private lateinit var fragmentProvider: Kb.a_2<SingleChoiceFragment>

    private lateinit var module: SingleChoiceModule

    override fun `get`(): SingleChoiceViewModelContract {
        return provideSingleChoiceViewModel(module, fragmentProvider.`get`(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideSingleChoiceViewModel(
            module: SingleChoiceModule,
            fragment: SingleChoiceFragment,
            provider: Kb.a_2<SingleChoiceViewModelImpl>
        ): SingleChoiceViewModelContract {
            // The key is the concrete class, so repeat calls for one fragment return the same
            // instance. The provider only runs on first creation.
            val vm: SingleChoiceViewModelContract = ViewModelProvider(
                fragment,
                ViewModelFactoryAdapter(provider)
            ).get(SingleChoiceViewModelImpl::class.java)
            Fb.d_2.j(vm)
            return vm
        }
    }
}
