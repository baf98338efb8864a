package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import base.BaseView
import com.belriria.student.BR

/**
 * Binding of flash_card, one flash card. Slots: 0 the root, 1 the overlay, 2 the stars.
 *
 * `viewModel` is typed with the compiling supertype of the flash card view model until flashcard.FlashCardViewModel
 * compiles. The overlay's layout is not known yet, so `overlayContainer` is the plain view that holds it.
 */
class FlashCardBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val overlayContainer = bindings[1] as FrameLayout
    @JvmField val stars = bindings[2] as FrameLayout

    /** Bits: 0x1 viewModel, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

    var viewModel: BaseView? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        overlayContainer.setTag(null)
        stars.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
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
            BR.viewModel -> viewModel = variable as BaseView?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
        }
    }
}
