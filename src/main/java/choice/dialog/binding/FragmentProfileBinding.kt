package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.belriria.student.R

/** Binding of fragment_profile. Slots: 0 the root, 1 the user header. */
class FragmentProfileBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField
    val header = bindings[1] as UserInfoHeaderBinding

    init {
        (bindings[0] as View).setTag(null)
        setContainedBinding(header)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 2, sIncludes, null)
    )

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = header.hasPendingBindings()

    override fun invalidateAll() {
        header.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        header.executePendingBindings()
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("user_info_header"), intArrayOf(1), intArrayOf(R.layout.user_info_header))
        }
    }
}
