package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.belriria.student.feature.user_input.SelectionAwareEditText

/**
 * Binding of fragment_blanks. Slots: 1 the audio's play button, 2 the text with its gaps, 3 the row of special
 * characters, 4 the answer input, 5 the record button, 6 the button that puts the answer into the gap.
 */
class FragmentBlanksBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 7) {
    @JvmField val play = bindings[1] as Button
    @JvmField val solvingField = bindings[2] as TextView
    @JvmField val specialCharacters = bindings[3] as LinearLayout
    @JvmField val textInput = bindings[4] as SelectionAwareEditText
    @JvmField val recordButton = bindings[5] as ImageButton
    @JvmField val submitButton = bindings[6] as Button
}
