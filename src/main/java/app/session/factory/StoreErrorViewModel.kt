package app.session.factory

import base.BaseView

/** The view model of the store-error sheet, as its fragment and binding hold it. */
interface StoreErrorViewModel : BaseView
