/*
 * Asks a window's insets controller to show the on-screen keyboard through the IME insets type.
 */
package app.compat;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class KeyboardShowHelper {

    public static void showKeyboard(WindowInsetsController controller) {
        controller.show(WindowInsets.Type.ime());
    }
}
