package discount

import base.BaseView

/** The view model of the discount-success screen, as its binding holds it. */
interface DiscountSuccessViewModel : BaseView
