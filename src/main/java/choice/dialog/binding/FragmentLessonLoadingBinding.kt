package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_lesson_loading: slot 1 the progress, 2 the message, 3 the retry button. */
class FragmentLessonLoadingBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField val progress = bindings[1] as View
    @JvmField val message = bindings[2] as TextView
    @JvmField val retry = bindings[3] as View
}
