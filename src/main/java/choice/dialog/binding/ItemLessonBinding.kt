package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.belriria.student.R
import items.ExerciseItem

/**
 * Binding of item_lesson, a lesson row of the learn list and of the assignment lists. Slots: 1 the container of the
 * lesson's icon, which is animated when the lesson is unlocked and coloured by its state, 2 the title, 3 its state.
 */
class ItemLessonBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 4) {
    @JvmField val iconContainer = bindings[1] as FrameLayout
    private val title = bindings[2] as TextView
    private val state = bindings[3] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: ExerciseItem.LessonItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as? ExerciseItem.LessonItem
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val lesson = item ?: return
        val context = root.context
        title.text = lesson.title
        state.text = when {
            lesson.isLocked -> context.getString(R.string.learn_lesson_locked)
            lesson.isCompleted -> context.getString(R.string.learn_lesson_completed)
            else -> context.getString(R.string.learn_lesson_stars, lesson.stars)
        }
        val color = when {
            lesson.isLocked -> R.color.learn_lesson_locked
            lesson.isCompleted -> R.color.learn_lesson_completed
            else -> R.color.learn_lesson_open
        }
        iconContainer.setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
