package app.tooltip

/**
 * A tooltip that a screen can show; [TooltipConfig] lists them with their text and visuals.
 */
interface Tooltip
