package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_single_choice. Slots: 1 the audio's play button, 2 the reading text, 3 the questions. */
class FragmentSingleChoiceBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField val play = bindings[1] as Button
    @JvmField val text = bindings[2] as TextView
    @JvmField val questions = bindings[3] as LinearLayout
}
