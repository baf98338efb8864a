package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_lesson_intro: slot 1 the intro's text, 2 the start button. */
class FragmentLessonIntroBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val text = bindings[1] as TextView
    @JvmField val startButton = bindings[2] as View
}
