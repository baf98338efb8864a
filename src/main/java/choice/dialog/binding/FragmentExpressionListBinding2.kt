package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import expressionlist.ExpressionListViewModel

/**
 * Binding of fragment_expression_list. Slots: 0 the root, 1 the app bar, 2 the toolbar, 3 the expressions, 4 the loading overlay.
 */
class FragmentExpressionListBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField
    val appbar = bindings[1] as AppBarLayout
    @JvmField
    val toolbar = bindings[2] as MaterialToolbar
    @JvmField
    val expressionItems = bindings[3] as RecyclerView
    @JvmField
    val overlay = bindings[4] as FullScreenLoadingBinding

    /** Bits: 0x1 viewModel, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

    var viewModel: ExpressionListViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        appbar.setTag(null)
        toolbar.setTag(null)
        expressionItems.setTag(null)
        setContainedBinding(overlay)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, sIncludes, null)
    )

    private fun onVariableSet(flag: Long, variableId: Int) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        notifyPropertyChanged(variableId)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ExpressionListViewModel?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return overlay.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        overlay.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        overlay.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // The layout binds no expression of its variables yet; the flags are only cleared.
        synchronized(this) {
            mDirtyFlags = 0
        }
        overlay.executePendingBindings()
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("full_screen_loading"), intArrayOf(4), intArrayOf(R.layout.full_screen_loading))
        }
    }
}
