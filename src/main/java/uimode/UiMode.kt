package uimode

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.belriria.student.R

/** The app's look: light, dark, or as the system's. [nightMode] is AppCompat's night mode for it. */
enum class UiMode(@StringRes val titleRes: Int, val nightMode: Int) {
    LIGHT(R.string.ui_mode_light, AppCompatDelegate.MODE_NIGHT_NO),
    DARK(R.string.ui_mode_dark, AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM(R.string.ui_mode_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
}
