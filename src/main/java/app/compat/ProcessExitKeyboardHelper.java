/*
 * Two unrelated static wrappers: one reads the process exit history from ActivityManager, and the
 * other hides the on-screen keyboard through an insets controller.
 */
package app.compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

public final class ProcessExitKeyboardHelper {

    // All recorded exit reasons of every process of this package.
    public static List<ApplicationExitInfo> getProcessExitReasons(
            ActivityManager activityManager) {
        // A null package selects the caller's own, pid 0 covers all its processes, and maxNum 0
        // sets no cap.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void hideKeyboard(WindowInsetsController controller) {
        controller.hide(WindowInsets.Type.ime());
    }
}
