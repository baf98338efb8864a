/*
 * Connects a PracticeExpressionsViewModel to the practice expressions screen, whose header and
 * three counters are included layouts. Setting viewModel flags a change. On a full rebind,
 * applyBindings labels the counters, and on every pass it hooks the header's info view to the view
 * model. The includes table in the companion tells the base which slots hold nested bindings.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import com.belriria.student.R
import practiceexpressions.PracticeExpressionsViewModel

/**
 * Binding of fragment_practice_expressions. Slots: 0 the root, 1 the scrolling content, 2 the expression categories,
 * 3 the practice progress, 4 to 6 the vocabulary level, vocabulary improvement and grammar strength counters, 7 the
 * column that holds them. The counters get their labels, the progress its link to the expression strength info.
 */
class FragmentPracticeExpressionsBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 8, sIncludes) {
    @JvmField
    val scrollView = bindings[1] as NestedScrollView
    @JvmField
    val recyclerView = bindings[2] as RecyclerView
    @JvmField
    val practiceProgress = bindings[3] as PracticeVocabularyStrengthHeaderBinding
    @JvmField
    val vocabularyLevel = bindings[4] as PracticeExpressionCounterBinding
    @JvmField
    val vocabularyImprovement = bindings[5] as PracticeExpressionCounterBinding
    @JvmField
    val grammarStrength = bindings[6] as PracticeExpressionCounterBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: PracticeExpressionsViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    /**
     * Only bit 0x2 gates the labels because they are fixed strings, so a viewModel change (0x1)
     * leaves them as they are.
     */
    override fun applyBindings(dirtyFlags: Long) {
        if (dirtyFlags and 0x2L != 0L) {
            // The same counterLabel id is looked up inside each of the three counters, so each
            // gets its own text although they share one layout.
            vocabularyLevel.root.findViewById<TextView>(R.id.counterLabel).setText(R.string.practice_vocabulary_level)
            vocabularyImprovement.root.findViewById<TextView>(R.id.counterLabel).setText(R.string.practice_vocabulary_improvement)
            grammarStrength.root.findViewById<TextView>(R.id.counterLabel).setText(R.string.practice_grammar_strength)
        }
        // The listener is set again on every pass and captures the current view model, so with no
        // view model a tap does nothing.
        val viewModel = viewModel
        practiceProgress.root.findViewById<View>(R.id.expressionStrengthInfo)
            .setOnClickListener { viewModel?.onExpressionStrengthInfoClicked() }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as PracticeExpressionsViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(8).apply {
            // Column slot 7 hosts four includes: the header at slot 3 and the same counter layout
            // three times at slots 4 to 6.
            setIncludes(7, arrayOf("practice_vocabulary_strength_header", "practice_expression_counter", "practice_expression_counter", "practice_expression_counter"), intArrayOf(3, 4, 5, 6), intArrayOf(R.layout.practice_vocabulary_strength_header, R.layout.practice_expression_counter, R.layout.practice_expression_counter, R.layout.practice_expression_counter))
        }
    }
}
