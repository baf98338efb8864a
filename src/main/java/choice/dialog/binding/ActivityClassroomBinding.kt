package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import classroomparent.ClassroomViewModel
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout

/**
 * Binding of activity_classroom. Slots: 0 the root, 1 the toolbar, 2 the tabs, 3 the pager of the tabs' pages, 4 the loading overlay.
 */
class ActivityClassroomBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val tabLayout = bindings[2] as TabLayout
    @JvmField
    val viewPager = bindings[3] as ViewPager2
    @JvmField
    val overlay = bindings[4] as FullScreenLoadingBinding

    /** Bits: 0x1 viewModel, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

    var viewModel: ClassroomViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        toolbar.setTag(null)
        tabLayout.setTag(null)
        viewPager.setTag(null)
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
            BR.viewModel -> viewModel = variable as ClassroomViewModel?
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
