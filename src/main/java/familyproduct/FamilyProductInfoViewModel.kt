package familyproduct

import base.BaseView

/** The view model of the family-product info sheet, as its binding holds it. */
interface FamilyProductInfoViewModel : BaseView
