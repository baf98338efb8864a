/*
 * Two static platform wrappers: one clears the light navigation-bar appearance, and the other
 * reads an SDK extension level.
 */
package app.compat;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public final class SystemBarsHelper {

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // Value 0 under that flag's mask clears just that bit.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    // Extension version of the Android R (API 30) platform.
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
