package app.tooltip

import com.belriria.student.architecture.base.BaseFragment

/**
 * Index 0 makes the callback call tooltipConfig again on every invoke, so the config is read
 * lazily rather than captured once.
 */
fun BaseFragment.fragmentTooltip(
  tooltipConfig: () -> TooltipConfig
) =
    TooltipLauncher(
        this,
        TooltipCallback(tooltipConfig, 0))
