package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/**
 * Binding of fragment_lesson_result_summary: slot 1 the stars, 2 the XP, 3 the answers, 4 the skills,
 * 5 the learned expressions, 6 the recommended level, 7 the sales button, 8 the continue button.
 */
class FragmentLessonResultSummaryBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 9) {
    @JvmField val stars = bindings[1] as TextView
    @JvmField val experience = bindings[2] as TextView
    @JvmField val answers = bindings[3] as TextView
    @JvmField val skills = bindings[4] as TextView
    @JvmField val expressions = bindings[5] as TextView
    @JvmField val recommendedLevel = bindings[6] as TextView
    @JvmField val salesButton = bindings[7] as View
    @JvmField val continueButton = bindings[8] as View
}
