package com.belriria.student.feature.dashboard.settings.parent

import android.view.View
import androidx.core.view.isVisible
import com.belriria.student.R
import kotlinx.coroutines.flow.StateFlow

/** Draws [state]'s value: while a sign-in runs, a progress indicator covers the settings. */
fun SettingsActivity.render(state: StateFlow<Boolean>) {
    findViewById<View>(R.id.settingsLoading).isVisible = state.value
}
