package classroom.menu

import android.view.ViewGroup
import com.belriria.student.R
import com.belriria.student.feature.dashboard.settings.consent_settings.ConsentModeSettingsFragment
import choice.dialog.binding.TitledCheckboxBinding
import recycler.BindingViewHolder

/**
 * Creates the rows of [fragment]'s consent list (the kind 1 the sheet passes): each row's checkbox
 * tells the sheet's view model.
 */
class FragmentCallback(private val fragment: ConsentModeSettingsFragment, private val kind: Int) : (ViewGroup, Int) -> Any? {
    override fun invoke(parent: ViewGroup, viewType: Int): Any? =
        BindingViewHolder(parent, R.layout.titled_checkbox, { binding, _ ->
            (binding as TitledCheckboxBinding).viewModel = fragment.viewModel
        })
}
