package trialexplainer

import base.BaseAction
import base.BaseView
import com.belriria.student.model.billing.Product
import kotlinx.coroutines.flow.Flow

/** What TrialExplainerFragment asks of its view model. */
interface TrialExplainerViewModel : BaseView {
    /** The product whose free trial is explained; set before the screen's view is made. */
    var args: Product?

    /** What the screen does next: go back, or close the shop. */
    val events: Flow<BaseAction>

    /** The toolbar's back arrow was clicked. */
    fun onNavigationClicked()

    /** A toolbar menu item was clicked; true when it was handled. */
    fun onMenuItemClicked(itemId: Int): Boolean
}
