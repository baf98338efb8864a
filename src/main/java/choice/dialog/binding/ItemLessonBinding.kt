package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent

/**
 * Binding of item_lesson, a lesson row of the learn list and of the assignment lists: slot 1 is the container of the
 * lesson's icon, which is animated when the lesson is unlocked.
 */
class ItemLessonBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val iconContainer = bindings[1] as FrameLayout
}
