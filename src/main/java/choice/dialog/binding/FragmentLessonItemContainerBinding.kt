package choice.dialog.binding

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import app.feature.containers.LessonItemViewModel
import app.lesson.LessonViewModel
import app.lesson.items.LessonItems
import com.belriria.student.BR
import com.belriria.student.model.learning.exercise.Exercise

/**
 * Binding of fragment_lesson_item_container. Slots: 0 the root, 1 the validation sheet (a bottom sheet),
 * 2 the space kept under the flash cards pager, 3 the notification container, 4 the continue button shown
 * once the exercise shown is answered, 5 the scroll view, 6 its content column, 7 the column of lesson items,
 * 8 the fade at the top of the validation sheet. The exercise nav host keeps its id.
 */
class FragmentLessonItemContainerBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 2, 0x4L, 9) {
    @JvmField val lessonButtonLayout = bindings[1] as View
    @JvmField val pagerBottomSpace = bindings[2] as View
    @JvmField val notificationHudContainer = bindings[3] as ConstraintLayout
    @JvmField val goodClicked = bindings[4] as View
    @JvmField val scrollContainer = bindings[5] as NestedScrollView
    @JvmField val nestedScrollViewContainerLayout = bindings[6] as View
    @JvmField val itemsContainer = bindings[7] as ViewGroup
    @JvmField val validationSheetScrollingFade = bindings[8] as View

    // Bits: 0x1 viewmodel, 0x2 shared2, 0x4 full rebind.
    var viewmodel: LessonItemViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewmodel)
        }

    var shared2: LessonViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.shared2)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewmodel -> viewmodel = variable as LessonItemViewModel?
            BR.shared2 -> shared2 = variable as LessonViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val shared = shared2
        val rows = observe(0, shared?.exercises).orEmpty()
        val exercise = observe(1, shared?.currentItem) as? Exercise
        val answered = exercise != null &&
            rows.any { it is LessonItems.ExerciseItem && it.exerciseId == exercise.id && it.isCompleted }
        goodClicked.visibility = if (answered) View.VISIBLE else View.GONE
    }
}
