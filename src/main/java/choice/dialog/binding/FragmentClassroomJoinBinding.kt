/*
 * Maps ClassroomJoinViewModel state onto the join screen: each pass reads seven view model values
 * through observe, sets enabled state and visibility from them, shows a found class in the
 * deep-link row and sets the four button listeners.
 */
package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.visibility
import app.classroom.join.ClassroomJoinViewModel
import com.belriria.student.BR
import com.belriria.student.R
import com.belriria.student.feature.classroom.class_list.ClassroomClassListItem
import classroom.ClassroomClassResult

/**
 * Binding of fragment_classroom_join. Slots: 0 the root, 1 the description, 2 the code input, 3 the class a deep
 * link points at, 4 close, 5 help, 6 join, 7 the loading indicator, 8 the look-up error and 9 its retry; the
 * view model's flows are its local fields 0 to 6.
 */
class FragmentClassroomJoinBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 7, 0x2L, 10, sIncludes) {
    @JvmField
    val descriptionText = bindings[1] as TextView
    @JvmField
    val codeInput = bindings[2] as ValidationInputBinding
    @JvmField
    val deepLinkContent = bindings[3] as ItemClassroomClassBinding
    private val close = bindings[4] as Button
    private val help = bindings[5] as Button
    private val join = bindings[6] as Button
    private val loading = bindings[7] as View
    private val lookupError = bindings[8] as View
    private val retry = bindings[9] as Button

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ClassroomJoinViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ClassroomJoinViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // Nothing is rebound unless the viewModel bit 0x1 or the full-rebind bit 0x2 is set.
        if ((dirtyFlags and 0x3L) == 0L) return
        val viewModel = viewModel
        // Comparing with true turns a missing view model or a null value into false: with no view
        // model, join is disabled and hidden, and loading, error, code input and description are
        // all hidden.
        join.isEnabled = observe(0, viewModel?.isJoinEnabled()) == true
        join.visibility(observe(1, viewModel?.isJoinVisible()) == true)
        loading.visibility(observe(2, viewModel?.isLoading()) == true)
        // The retry button follows the same value as the error view, so the two show and hide
        // together.
        val errorVisible = observe(3, viewModel?.isErrorVisible()) == true
        lookupError.visibility(errorVisible)
        retry.visibility(errorVisible)
        codeInput.root.visibility(observe(4, viewModel?.isCodeVisible()) == true)
        descriptionText.visibility(observe(5, viewModel?.isDescriptionVisible()) == true)
        // Only a Found result fills the deep-link row; any other result, or null, sets item to
        // null. For example, Found(c) becomes ClassItem(c).
        val result = observe(6, viewModel?.observeClassroomClassResult())
        deepLinkContent.item = (result as? ClassroomClassResult.Found)?.let { ClassroomClassListItem.ClassItem(it.classroomClass) }
        // These lambdas capture the local viewModel from this pass, so they keep calling that
        // instance until the next pass sets new listeners.
        close.setOnClickListener { viewModel?.onCloseClicked() }
        help.setOnClickListener { viewModel?.onHelpClicked() }
        join.setOnClickListener { viewModel?.onJoinConfirmed() }
        retry.setOnClickListener { viewModel?.onRetryClicked() }
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(10).apply {
            // Both layouts are included under the root: validation_input fills slot 2 and
            // item_classroom_class fills slot 3, which match codeInput and deepLinkContent.
            setIncludes(0, arrayOf("validation_input", "item_classroom_class"), intArrayOf(2, 3), intArrayOf(R.layout.validation_input, R.layout.item_classroom_class))
        }
    }
}
