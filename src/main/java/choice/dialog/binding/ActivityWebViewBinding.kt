package choice.dialog.binding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import app.binding.visibility
import com.belriria.student.BR

/**
 * Binding of activity_web_view. Slots: 0 the root, 1 the web view, 2 the page-load progress bar,
 * which shows `progress` (0 to 100) and hides once the page has loaded.
 */
class ActivityWebViewBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    @JvmField
    val webView = bindings[1] as WebView
    private val progressBar = bindings[2] as ProgressBar

    // Bits: 0x1 progress, 0x2 full rebind.
    var progress: Int = 0
        set(value) {
            field = value
            onVariableSet(0x1L, BR.progress)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.progress -> progress = variable as Int
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x3L) != 0L) {
            progressBar.progress = progress
            progressBar.visibility(progress < 100)
        }
    }
}
