package app.tooltip

import androidx.fragment.app.j_2
import androidx.lifecycle.w_2
import popup.TooltipPopup

abstract class TooltipFactory<T : Tooltip> {
  /**
   * config accepts any Tooltip, not only T. lifecycleOwner may be null.
   */
  abstract fun createTooltip(
    fragmentManager: j_2,
    lifecycleOwner: w_2?,
    config: Tooltip
  ): TooltipPopup
}
