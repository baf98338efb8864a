/*
 * Passes clicks on the toolbar's back arrow to the view model, which then emits a navigate-back
 * action.
 */
package trialexplainer

import android.view.View
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment

/** The trial explainer's back arrow. */
class TrialExplainerNavigationClickListener(
    private val fragment: TrialExplainerFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.onNavigationClicked()
    }
}
