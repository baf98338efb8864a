package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.R

/** Binding of fragment_profile. Slots: 0 the root, 1 the user header. */
class FragmentProfileBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 2, sIncludes) {
    @JvmField
    val header = bindings[1] as UserInfoHeaderBinding

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("user_info_header"), intArrayOf(1), intArrayOf(R.layout.user_info_header))
        }
    }
}
