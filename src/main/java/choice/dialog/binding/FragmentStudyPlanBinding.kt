/*
 * Binds the study plan screen to a StudyPlanViewModel by calling observe on four values under
 * local ids 0 to 3: content, header, title and footer. The five step rows and the summary are
 * included layouts, declared in sIncludes inside the content column. Each of them is reached
 * through its own binding. applyBindings ignores dirtyFlags and redraws everything on each pass:
 * the start listener, the optional steps, the summary, the title and the step texts.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding.IncludedLayouts
import com.belriria.student.BR
import com.belriria.student.R
import studyplan.StudyPlanViewModel

/**
 * Binding of fragment_study_plan. Slots: 0 the root, 1 the content column inside the scroll view (2),
 * 10 the plan's title, 3 to 7 the five steps and 8 the summary, all in the content column; 9 the start button.
 */
class FragmentStudyPlanBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 4, 0x2L, 11, sIncludes) {
    @JvmField val content = bindings[1] as View
    @JvmField val scrollView = bindings[2] as NestedScrollView
    /**
     * Each step is an item_study_plan include with its own title and description views.
     */
    @JvmField val firstStep = bindings[3] as ItemStudyPlanBinding
    @JvmField val secondStep = bindings[4] as ItemStudyPlanBinding
    @JvmField val thirdStep = bindings[5] as ItemStudyPlanBinding
    @JvmField val fourthStep = bindings[6] as ItemStudyPlanBinding
    @JvmField val fifthStep = bindings[7] as ItemStudyPlanBinding
    @JvmField val summary = bindings[8] as HeaderStudyPlanBinding
    @JvmField val startButton = bindings[9] as View
    @JvmField val title = bindings[10] as TextView

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: StudyPlanViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        val res = root.resources
        // A null view model leaves the start button with no listener.
        startButton.setOnClickListener(viewModel?.let { { _: View -> it.onStartStudyButtonClicked() } })
        // The two optional steps show for a plan with its content expanded.
        val expanded = observe(0, viewModel?.studyPlanContent)?.isExpanded == true
        // A missing content value or isExpanded null gives false, so both optional steps are GONE
        // and take no space.
        fourthStep.root.visibility = if (expanded) View.VISIBLE else View.GONE
        fifthStep.root.visibility = if (expanded) View.VISIBLE else View.GONE
        val header = observe(1, viewModel?.studyPlanHeader)
        // With a null header, the title and subtitle are set to null and show empty.
        summary.title.text = header?.areaName
        // The level number is formatted into study_plan_level; without a current level the
        // subtitle is null.
        summary.subtitle.text = header?.currentLevel?.let { res.getString(R.string.study_plan_level, it.level) }
        title.setText(
            if (observe(2, viewModel?.studyPlanTitle)?.isSpecialCourse == true) R.string.study_plan_special_course_title
            else R.string.study_plan_title
        )
        // The level (a special course's module) the learner starts the language at.
        summary.description.text = observe(3, viewModel?.studyPlanFooter)?.let {
            // The language's name resource is resolved first. It is then formatted with the level
            // number into study_plan_footer.
            res.getString(R.string.study_plan_footer, res.getString(it.language.nameResId), it.level.level)
        }
        // Both arrays need at least five entries, because indexes 0 to 4 are read below; fewer
        // would throw ArrayIndexOutOfBoundsException.
        val titles = res.getStringArray(R.array.study_plan_step_titles)
        val descriptions = res.getStringArray(R.array.study_plan_step_descriptions)
        // The list order matches the array order: firstStep takes entry 0 and fifthStep takes
        // entry 4.
        listOf(firstStep, secondStep, thirdStep, fourthStep, fifthStep).forEachIndexed { index, step ->
            step.title.text = titles[index]
            step.description.text = descriptions[index]
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Any id other than BR.viewModel returns false; a value of another type throws
            // ClassCastException.
            BR.viewModel -> viewModel = variable as StudyPlanViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = IncludedLayouts(9).apply {
            // The three arrays are parallel, so position i of each describes one include. All six
            // hang under slot 1: item_study_plan goes to slots 3 to 7 and header_study_plan to
            // slot 8.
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
