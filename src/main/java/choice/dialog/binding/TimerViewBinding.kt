package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.clock.TaskScheduler
import com.belriria.student.BR
import com.belriria.student.R

/**
 * Binding of timer_view, the bar with the learner's free time left today, as the learn tab words it. The screen
 * including it shows it, hides it and handles its tap.
 */
class TimerViewBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x2L, 0) {
    @JvmField
    val timer = bindings[0] as TextView

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: TaskScheduler? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as TaskScheduler?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val remaining = observe(0, viewModel?.observeState())?.remaining() ?: 0
        timer.text = timer.resources.getString(R.string.learn_timer, remaining / 60)
    }
}
