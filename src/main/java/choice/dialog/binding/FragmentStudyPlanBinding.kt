package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding.IncludedLayouts
import com.belriria.student.BR
import com.belriria.student.R
import studyplan.StudyPlanViewModel

/**
 * Binding of fragment_study_plan. Slots: 0 the root, 1 the content column inside the scroll view (2),
 * 3 to 7 the five steps and 8 the summary, all included in the content column; 9 the start button.
 */
class FragmentStudyPlanBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 2, 0x2L, 10, sIncludes) {
    @JvmField val content = bindings[1] as View
    @JvmField val scrollView = bindings[2] as NestedScrollView
    @JvmField val firstStep = bindings[3] as ItemStudyPlanBinding
    @JvmField val secondStep = bindings[4] as ItemStudyPlanBinding
    @JvmField val thirdStep = bindings[5] as ItemStudyPlanBinding
    @JvmField val fourthStep = bindings[6] as ItemStudyPlanBinding
    @JvmField val fifthStep = bindings[7] as ItemStudyPlanBinding
    @JvmField val summary = bindings[8] as HeaderStudyPlanBinding
    @JvmField val startButton = bindings[9] as View

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: StudyPlanViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        startButton.setOnClickListener(viewModel?.let { { _: View -> it.onStartStudyButtonClicked() } })
        // The two optional steps show for a plan with its content expanded.
        val expanded = observe(0, viewModel?.studyPlanContent)?.isExpanded == true
        fourthStep.root.visibility = if (expanded) View.VISIBLE else View.GONE
        fifthStep.root.visibility = if (expanded) View.VISIBLE else View.GONE
        summary.title.text = observe(1, viewModel?.studyPlanHeader)?.areaName
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as StudyPlanViewModel?
            else -> return false
        }
        return true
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
