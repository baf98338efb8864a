/*
 * Forwards a type mask and insets to a WindowInsets.Builder, which applies those insets to each
 * type in the mask.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsBuilderHelper {

    public static void setInsets(WindowInsets.Builder windowInsetsBuilder,
            int typeMask, Insets insets) {
        windowInsetsBuilder.setInsets(typeMask, insets);
    }
}
