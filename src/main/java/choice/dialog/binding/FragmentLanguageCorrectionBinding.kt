package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/**
 * Binding of fragment_language_correction. Slots: 1 the learner's message, 2 its corrected form, 3 the explanations,
 * 4 the button that takes the correction.
 */
class FragmentLanguageCorrectionBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 5) {
    @JvmField
    val originalText = bindings[1] as TextView
    @JvmField
    val correctedText = bindings[2] as TextView
    @JvmField
    val explanations = bindings[3] as TextView
    @JvmField
    val useCorrection = bindings[4] as Button
}
