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
 * Binding of activity_classroom. Slots: 0 the root, 1 the toolbar, 2 the tabs, 3 the pager of the tabs' pages, 4 the timer bar.
 */
class ActivityClassroomBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x2L, 5, sIncludes) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val tabLayout = bindings[2] as TabLayout
    @JvmField
    val viewPager = bindings[3] as ViewPager2
    @JvmField
    val overlay = bindings[4] as TimerViewBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ClassroomViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    /** The toolbar has the class's name; the timer bar shows the view model's free time, and a tap on it opens the shop. */
    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        toolbar.title = observe(0, viewModel?.classroomClass)?.name
        overlay.viewModel = viewModel
        overlay.root.setOnClickListener { viewModel?.onSalesClicked() }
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
            setIncludes(0, arrayOf("timer_view"), intArrayOf(4), intArrayOf(R.layout.timer_view))
        }
    }
}
