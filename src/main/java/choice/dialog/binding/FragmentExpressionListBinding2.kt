package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.dashboard.ExpressionListView

/**
 * Binding of fragment_expression_list. Slots: 0 the root, 1 the app bar, 2 the toolbar, 3 the expressions, 4 the timer bar.
 */
class FragmentExpressionListBinding2(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 5, sIncludes) {
    @JvmField
    val appbar = bindings[1] as AppBarLayout
    @JvmField
    val toolbar = bindings[2] as MaterialToolbar
    @JvmField
    val expressionItems = bindings[3] as RecyclerView
    @JvmField
    val overlay = bindings[4] as TimerViewBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ExpressionListView? = null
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
            BR.viewModel -> viewModel = variable as ExpressionListView?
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
