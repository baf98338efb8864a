/*
 * Loads a font resource by id as a Typeface.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads the app's font resources. */
object FontLoader {
    /**
     * The result is nullable, so callers must handle getting no Typeface.
     */
    fun loadFont(context: Context, @FontRes id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
