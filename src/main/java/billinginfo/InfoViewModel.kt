package billinginfo

import base.BaseView

/** What InfoFragment asks of its view model. */
interface InfoViewModel : BaseView {
    /** The sheet was cancelled (back or a tap outside). */
    fun onCancelled()
}
