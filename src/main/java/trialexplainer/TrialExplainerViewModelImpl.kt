/*
 * Turns toolbar clicks into BaseActions on the shared baseActions channel, and the fragment's
 * event collector carries them out; args only holds the product the fragment sets.
 */
package trialexplainer

import analytics.Analytics
import base.BaseAction
import base.BaseViewModel
import com.belriria.student.R
import com.belriria.student.model.billing.Product
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.Flow
import user.UserRepository

/** The trial explainer: back returns to the screen that opened it, the menu's close leaves the shop. */
class TrialExplainerViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    analytics: Analytics,
) : BaseViewModel(crashlytics, userRepository), TrialExplainerViewModel {

    override var args: Product? = null

    override val events: Flow<BaseAction> = baseActions

    override fun onNavigationClicked() {
        baseActions.send(BaseAction.NavigateBack)
    }

    override fun onMenuItemClicked(itemId: Int): Boolean {
        // Only the close item is handled, and any other id returns false. Close finishes the whole
        // activity rather than popping a single screen.
        if (itemId != R.id.trial_explainer_close) return false
        baseActions.send(BaseAction.WithActivity { it.finish() })
        return true
    }
}
