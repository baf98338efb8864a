package choice.dialog.binding

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import sales.SalesViewModel

/**
 * Binding of fragment_sales. Slots: 0 the root, 1 the app bar, 2 its toolbar, 3 the scrolling content, 4 the column
 * inside it, 5 the header image with its shimmer, at the top of that column.
 */
class FragmentSalesBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 6, sIncludes) {
    @JvmField
    val appbarLayout = bindings[1] as AppBarLayout
    @JvmField
    val toolbar = bindings[2] as MaterialToolbar
    @JvmField
    val scrollView = bindings[3] as NestedScrollView
    private val content = bindings[4] as LinearLayout
    @JvmField
    val placeholder = bindings[5] as ImageWithShimmerBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: SalesViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as SalesViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(6).apply {
            setIncludes(4, arrayOf("image_with_shimmer"), intArrayOf(5), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}
