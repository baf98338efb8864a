package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import com.belriria.student.BR
import com.belriria.student.R
import studyplan.StudyPlanViewModel

/**
 * Binding of fragment_study_plan. Slots: 0 the root, 1 the content column inside the scroll view (2),
 * 3 to 7 the five steps and 8 the summary, all included in the content column.
 */
class FragmentStudyPlanBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val content = bindings[1] as View
    @JvmField val scrollView = bindings[2] as NestedScrollView
    @JvmField val firstStep = bindings[3] as ItemStudyPlanBinding
    @JvmField val secondStep = bindings[4] as ItemStudyPlanBinding
    @JvmField val thirdStep = bindings[5] as ItemStudyPlanBinding
    @JvmField val fourthStep = bindings[6] as ItemStudyPlanBinding
    @JvmField val fifthStep = bindings[7] as ItemStudyPlanBinding
    @JvmField val summary = bindings[8] as HeaderStudyPlanBinding

    /** Bits: 0x1 viewModel, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

    var viewModel: StudyPlanViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        content.setTag(null)
        scrollView.setTag(null)
        setContainedBinding(firstStep)
        setContainedBinding(secondStep)
        setContainedBinding(thirdStep)
        setContainedBinding(fourthStep)
        setContainedBinding(fifthStep)
        setContainedBinding(summary)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 9, sIncludes, null)
    )

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        firstStep.setLifecycleOwner(lifecycleOwner)
        secondStep.setLifecycleOwner(lifecycleOwner)
        thirdStep.setLifecycleOwner(lifecycleOwner)
        fourthStep.setLifecycleOwner(lifecycleOwner)
        fifthStep.setLifecycleOwner(lifecycleOwner)
        summary.setLifecycleOwner(lifecycleOwner)
    }

    private fun onVariableSet(flag: Long, variableId: Int) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        notifyPropertyChanged(variableId)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as StudyPlanViewModel?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return firstStep.hasPendingBindings() || secondStep.hasPendingBindings() || thirdStep.hasPendingBindings() || fourthStep.hasPendingBindings() || fifthStep.hasPendingBindings() || summary.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        firstStep.invalidateAll()
        secondStep.invalidateAll()
        thirdStep.invalidateAll()
        fourthStep.invalidateAll()
        fifthStep.invalidateAll()
        summary.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
        }
        firstStep.executePendingBindings()
        secondStep.executePendingBindings()
        thirdStep.executePendingBindings()
        fourthStep.executePendingBindings()
        fifthStep.executePendingBindings()
        summary.executePendingBindings()
    }

    companion object {
        private val sIncludes = IncludedLayouts(9).apply {
            setIncludes(
                1,
                arrayOf("item_study_plan", "item_study_plan", "item_study_plan", "item_study_plan", "item_study_plan", "header_study_plan"),
                intArrayOf(3, 4, 5, 6, 7, 8),
                intArrayOf(R.layout.item_study_plan, R.layout.item_study_plan, R.layout.item_study_plan, R.layout.item_study_plan, R.layout.item_study_plan, R.layout.header_study_plan)
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentStudyPlanBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_study_plan, parent, attachToParent)
    }
}
