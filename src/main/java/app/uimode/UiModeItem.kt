package app.uimode

import uimode.UiMode

/** A look the learner can choose, and whether it is the one chosen. */
data class UiModeItem(val mode: UiMode, val isSelected: Boolean)
