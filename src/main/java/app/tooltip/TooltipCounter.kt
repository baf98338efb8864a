/*
 * Step position of a tooltip; the configs number current from 1 to total.
 */
package app.tooltip

data class TooltipCounter(val current: Int, val total: Int)
