/*
 * Two row bindings for the lesson item list share one shape. Setting item marks bit 0x1, and
 * applyBindings fills a title and a done mark: the header row takes its title from a resource, the
 * table row from a formatted exercise number. Each class also has an inflate helper that goes
 * through DataBindingUtil with its own layout.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.lesson.items.LessonItems
import com.belriria.student.BR
import com.belriria.student.R

/** Binding of item_lesson_content_header, a study item (flash cards, content) of the lesson item list: slot 1 its title, 2 its mark. */
class ItemLessonContentHeaderBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 3) {
    private val title = bindings[1] as TextView
    private val done = bindings[2] as View

    // Bits: 0x1 item, 0x2 full rebind.
    var item: LessonItems.ReviewItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged.
        if (variableId != BR.item) return false
        item = variable as LessonItems.ReviewItem?
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // A null item returns early, so the views keep what the last bound item put in them.
        val row = item ?: return
        title.setText(row.titleRes)
        // INVISIBLE keeps the mark's space in the layout, unlike GONE.
        done.visibility = if (row.isCompleted) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLessonContentHeaderBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_lesson_content_header, parent, attachToParent)
    }
}

/** Binding of item_lesson_content_table, an exercise of the lesson item list: slot 1 its title, 2 its mark. */
class ItemLessonContentTableBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 3) {
    private val title = bindings[1] as TextView
    private val done = bindings[2] as View

    // Bits: 0x1 item, 0x2 full rebind.
    var item: LessonItems.ExerciseItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only BR.item is accepted; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (variableId != BR.item) return false
        item = variable as LessonItems.ExerciseItem?
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val row = item ?: return
        // The exercise number fills the lesson_item_exercise format, so number 2 puts 2 into that
        // string's placeholder.
        title.text = root.context.getString(R.string.lesson_item_exercise, row.number)
        // A completed exercise shows the mark, and an open one keeps its space empty.
        done.visibility = if (row.isCompleted) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLessonContentTableBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_lesson_content_table, parent, attachToParent)
    }
}
