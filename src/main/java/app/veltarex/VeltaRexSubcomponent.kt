/*
 * Declares no members of its own; it only extends BaseView.
 */
package app.veltarex

import base.BaseView

interface VeltaRexSubcomponent : BaseView
