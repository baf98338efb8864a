package app.tooltip

import com.belriria.student.architecture.base.BaseFragment

/**
 * The launcher calls tooltipConfig when the tooltip is first needed, so the config is read
 * lazily rather than captured once.
 */
fun BaseFragment.fragmentTooltip(
  tooltipConfig: () -> TooltipConfig
) =
    TooltipLauncher(
        this,
        tooltipConfig)
