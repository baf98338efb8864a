/*
 * Helpers for activity window setup: blocking back presses, reading night mode, choosing open and
 * close transitions by API level and flags, and setting status and navigation bar colors and icon
 * contrast.
 */
package app.ui.viewutils

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.belriria.student.R
import transition.ActivityCompatHelper
import transition.Api34Helper

// The callback does nothing, so back presses are swallowed while this activity lives.
fun FragmentActivity.addBackPressCallback() {
    onBackPressedDispatcher.addCallback(
        this,
        onBackPressed = {}
    )
}

/**
 * Masks out the night bits of uiMode, so only an explicit night-yes configuration returns true.
 */
fun FragmentActivity.isNightMode(): Boolean = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

// Bits 4 and 8 of flags pick the default close-enter and open-exit animations; bit 16 selects the
// API 34+ transition calls instead of the ones used on API 33 and below.
fun Activity.overrideTransition(
    enterAnim: Int,
    exitAnim: Int,
    flags: Int = 0
) {
    val enterCloseAnim = if ((flags and 4) != 0) R.anim.no_animation else R.anim.slide_out_left_animation
    val exitOpenAnim = if ((flags and 8) != 0) R.anim.no_animation else R.anim.slide_in_right_animation
    // isTransitionNeeded is true when bit 16 is clear; API 34+ then applies no override, and API
    // 33 and below apply none when bit 16 is set.
    val isTransitionNeeded = (flags and 16) == 0
    val sdkInt = Build.VERSION.SDK_INT

    when {
        sdkInt >= 34 && !isTransitionNeeded -> {
            // Example: flags 20 on API 34 opens with enterAnim and slide_in_right, and closes with
            // no_animation and exitAnim.
            Api34Helper.overrideOpenTransition(this, enterAnim, exitOpenAnim)
            ActivityCompatHelper.overrideCloseTransition(this, enterCloseAnim, exitAnim)
        }
        // The API 33 and below-33 branches act the same, passing the caller's animations
        // unchanged.
        sdkInt == 33 && isTransitionNeeded -> {
            @Suppress("DEPRECATION")
            overridePendingTransition(enterAnim, exitAnim)
        }
        sdkInt < 33 && isTransitionNeeded -> {
            @Suppress("DEPRECATION")
            overridePendingTransition(enterAnim, exitAnim)
        }
    }
}

fun FragmentActivity.setLightStatusBars(isLight: Boolean) {
    // Status bar icon contrast is changed only from API 27; older devices keep their current
    // setting.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = isLight
    }
}

fun FragmentActivity.setLightNavigationBars(isLight: Boolean) {
    WindowInsetsControllerCompat(
        window,
        window.decorView
    ).isAppearanceLightNavigationBars = isLight
}

fun FragmentActivity.applyNavigationBarColor(@ColorRes colorRes: Int) {
    // Below API 27 colorRes is ignored and the navigation bar is set to black.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) window.navigationBarColor = ContextCompat.getColor(this, colorRes)
    else window.navigationBarColor = ContextCompat.getColor(this, R.color.colorBlack)
}

fun FragmentActivity.applyStatusBarColor(@ColorRes colorRes: Int) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}
