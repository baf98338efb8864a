/*
 * Clears the light status-bar appearance: value 0 under that single-flag mask leaves other bits
 * alone.
 */
package app.compat;

import android.view.WindowInsetsController;

public final class LightStatusBarHelper {

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
