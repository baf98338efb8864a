package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import classroomparent.ClassroomViewModel
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout

/**
 * Binding of activity_classroom. Slots: 0 the root, 1 the toolbar, 2 the tabs, 3 the pager of the tabs' pages, 4 the loading overlay.
 */
class ActivityClassroomBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 5, sIncludes) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val tabLayout = bindings[2] as TabLayout
    @JvmField
    val viewPager = bindings[3] as ViewPager2
    @JvmField
    val overlay = bindings[4] as FullScreenLoadingBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ClassroomViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ClassroomViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("full_screen_loading"), intArrayOf(4), intArrayOf(R.layout.full_screen_loading))
        }
    }
}
