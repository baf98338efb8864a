/*
 * Base for builders that turn a Tooltip config into a TooltipPopup; lifecycleOwner may be null.
 */
package app.tooltip

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import popup.TooltipPopup

abstract class TooltipFactory<T : Tooltip> {
  abstract fun createTooltip(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner?,
    config: Tooltip
  ): TooltipPopup
}
