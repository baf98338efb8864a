package app.tooltip

import androidx.fragment.app.Fragment
import popup.TooltipPopup

// Shows one tooltip over the fragment's view; the popup goes away with that view.
class TooltipController(
    private val fragment: Fragment,
    private val config: TooltipConfig,
) {
    fun show() {
        val view = fragment.requireView()
        TooltipPopup(view.context, config).show(view, fragment.viewLifecycleOwner)
    }
}
