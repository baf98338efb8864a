package app.veltarex

import app.base.BaseView

/**
 * Declares nothing beyond BaseView; it only names a type for this screen.
 */
interface VeltaRexSubcomponent : BaseView
