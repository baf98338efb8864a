package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.tabs.TabLayout
import practice.PracticeViewModel

/**
 * Binding of fragment_practice. Slots: 0 the root, 1 the tabs, 2 the pager of the practice pages, 3 the timer bar.
 */
class FragmentPracticeBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 4, sIncludes) {
    @JvmField
    val tablayout = bindings[1] as TabLayout
    @JvmField
    val viewpager = bindings[2] as ViewPager2
    @JvmField
    val overlay = bindings[3] as TimerViewBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: PracticeViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    /** The timer bar shows the view model's free time; a tap on it opens the shop. */
    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        overlay.viewModel = viewModel
        overlay.root.setOnClickListener { viewModel?.navigateToShop() }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as PracticeViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(0, arrayOf("timer_view"), intArrayOf(3), intArrayOf(R.layout.timer_view))
        }
    }
}
