package com.belriria.student.feature.dashboard.learn

/** The "continue" button of the learn tab. */
sealed class FabState {
    data object Hidden : FabState()
    data object Visible : FabState()
}
