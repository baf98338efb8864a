package trialexplainer

import base.BaseView

/** The view model of the trial explainer, as its binding holds it. */
interface TrialExplainerViewModel : BaseView
