/*
 * Forwards toolbar menu clicks to the view model by item id; the Boolean it returns tells the
 * toolbar whether the click was consumed.
 */
package trialexplainer

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment

/** The trial explainer's toolbar menu. */
class TrialExplainerMenuItemClickListener(
    private val fragment: TrialExplainerFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = fragment.viewModel.onMenuItemClicked(item.itemId)
}
