package choice.dialog.binding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import com.belriria.student.R
import practiceexpressions.PracticeExpressionsViewModel

/**
 * Binding of fragment_practice_expressions. Slots: 0 the root, 1 the scrolling content, 2 the expression categories,
 * 3 the practice progress, 4 to 6 the vocabulary level, vocabulary improvement and grammar strength counters.
 */
class FragmentPracticeExpressionsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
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

    /** Bits: 0x1 viewModel, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

    var viewModel: PracticeExpressionsViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        scrollView.setTag(null)
        recyclerView.setTag(null)
        setContainedBinding(practiceProgress)
        setContainedBinding(vocabularyLevel)
        setContainedBinding(vocabularyImprovement)
        setContainedBinding(grammarStrength)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, sIncludes, null)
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
            BR.viewModel -> viewModel = variable as PracticeExpressionsViewModel?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return practiceProgress.hasPendingBindings() || vocabularyLevel.hasPendingBindings() || vocabularyImprovement.hasPendingBindings() || grammarStrength.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        practiceProgress.invalidateAll()
        vocabularyLevel.invalidateAll()
        vocabularyImprovement.invalidateAll()
        grammarStrength.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        practiceProgress.setLifecycleOwner(lifecycleOwner)
        vocabularyLevel.setLifecycleOwner(lifecycleOwner)
        vocabularyImprovement.setLifecycleOwner(lifecycleOwner)
        grammarStrength.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        // The layout binds no expression of its variables yet; the flags are only cleared.
        synchronized(this) {
            mDirtyFlags = 0
        }
        practiceProgress.executePendingBindings()
        vocabularyLevel.executePendingBindings()
        vocabularyImprovement.executePendingBindings()
        grammarStrength.executePendingBindings()
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(7).apply {
            setIncludes(0, arrayOf("practice_vocabulary_strength_header", "practice_expression_counter", "practice_expression_counter", "practice_expression_counter"), intArrayOf(3, 4, 5, 6), intArrayOf(R.layout.practice_vocabulary_strength_header, R.layout.practice_expression_counter, R.layout.practice_expression_counter, R.layout.practice_expression_counter))
        }
    }
}
