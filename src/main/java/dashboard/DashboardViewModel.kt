package dashboard

import base.BaseView

/** What DashboardActivity asks of its view model. */
interface DashboardViewModel : BaseView {
    /** Reloads the dashboard; the activity calls it on every start except over the starter session. */
    fun refresh()
}
