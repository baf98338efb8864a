package choice.dialog.binding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_lesson_transcript: slot 1 the transcript, 2 the column of the lesson's expressions. */
class FragmentLessonTranscriptBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val transcript = bindings[1] as TextView
    @JvmField val expressions = bindings[2] as ViewGroup
}
