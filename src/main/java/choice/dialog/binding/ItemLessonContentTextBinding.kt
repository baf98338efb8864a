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

/**
 * Binding of item_lesson_content_text, a text row of the lesson content and a label row of the lesson
 * item list: slot 1 is the label, whose text its screen formats.
 */
class ItemLessonContentTextBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 2) {
    @JvmField val label = bindings[1] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: LessonItems.LabelItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.item) return false
        item = variable as LessonItems.LabelItem?
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLessonContentTextBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_lesson_content_text, parent, attachToParent)
    }
}
