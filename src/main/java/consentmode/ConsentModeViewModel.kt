package consentmode

import base.BaseView

/** The view model of the consent-mode settings screen, as its binding holds it. */
interface ConsentModeViewModel : BaseView
