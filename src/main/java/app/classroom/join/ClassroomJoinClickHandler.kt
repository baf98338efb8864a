/*
 * Turns a view click into a single view model call on the fragment passed in, so one listener
 * class can serve the classroom join, onboarding and terms screens.
 */
package app.classroom.join

import android.view.View
import androidx.fragment.app.Fragment
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment

// Click listener shared by several fragments; `kind` selects which fragment's handler runs.
class ClassroomJoinClickHandler(
    val fragment: Fragment,
    val kind: Int,
) : View.OnClickListener {

    /**
     * kind 0 joins the classroom, kind 1 advances onboarding, and any other value accepts the
     * terms. The fragment must be of the type its kind casts to, or the cast throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (fragment as ClassroomJoinFragment).viewModel.joinClassroom()
            }
            1 -> {
                (fragment as OnboardingItemContainerFragment).viewModel.onNextClicked()
            }
            else -> {
                (fragment as TermsAndConditionsFragment).viewModel.onAcceptClicked()
            }
        }
    }
}
