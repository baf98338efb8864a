package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.belriria.student.R

/**
 * Binding of item_lesson_content_text, a text row of the lesson content and a label row of the lesson
 * item list: slot 1 is the label.
 */
class ItemLessonContentTextBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val label = bindings[1] as TextView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLessonContentTextBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_lesson_content_text, parent, attachToParent)
    }
}
