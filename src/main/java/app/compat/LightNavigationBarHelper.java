/*
 * Turns on the light navigation-bar appearance. The flag serves as both value and mask, so other
 * appearance bits stay unchanged.
 */
package app.compat;

import android.view.WindowInsetsController;

public final class LightNavigationBarHelper {

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
