package choice.dialog.binding

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import app.binding.visibility
import app.button.ButtonStyle
import com.belriria.student.BR
import com.google.android.material.button.MaterialButton

/**
 * Binding of loading_button. The bindings array from mapBindings has 3 slots: 0 is the root, 1 the
 * button and 2 the progress indicator that stands in for the button's text while loading.
 */
class LoadingButtonBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x20L, 3) {
    private val button = bindings[1] as MaterialButton
    private val progressIndicator = bindings[2] as View

    // Bits: 0x1 style, 0x2 isLoading, 0x4 isEnabled, 0x8 onClickHandler, 0x10 text, 0x20 full rebind.
    var style: ButtonStyle? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.style)
        }

    var isLoading: Boolean = false
        set(value) {
            field = value
            onVariableSet(0x2L, BR.isLoading)
        }

    var isEnabled: Boolean = false
        set(value) {
            field = value
            onVariableSet(0x4L, BR.isEnabled)
        }

    var onClickHandler: (() -> Any?)? = null
        set(value) {
            field = value
            onVariableSet(0x8L, BR.onClickHandler)
        }

    var text: String? = null
        set(value) {
            field = value
            onVariableSet(0x10L, BR.text)
        }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.style -> style = variable as ButtonStyle?
            BR.isLoading -> isLoading = variable as Boolean
            BR.isEnabled -> isEnabled = variable as Boolean
            BR.onClickHandler -> onClickHandler = variable as (() -> Any?)?
            BR.text -> text = variable as String?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val style = style
        if ((dirtyFlags and 0x21L) != 0L && style != null) {
            button.backgroundTintList = ContextCompat.getColorStateList(button.context, style.backgroundColorRes)
            button.setTextColor(ContextCompat.getColorStateList(button.context, style.textColorRes))
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            button.text = if (isLoading) null else text
            progressIndicator.visibility(isLoading)
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            button.isEnabled = isEnabled
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            val onClickHandler = onClickHandler
            // Taps while loading are dropped, so a pending action is not started twice.
            button.setOnClickListener(if (onClickHandler == null) null else View.OnClickListener {
                if (!isLoading) onClickHandler()
            })
        }
    }
}
