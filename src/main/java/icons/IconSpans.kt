package icons

import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Text in HTML with icons: each `<img src="name">` shows the drawable named so, [iconSize] pixels
 * square; links stay URL spans.
 */
object IconSpans {
    fun create(text: String, iconSize: Int, drawables: Map<String, Drawable>): Spanned =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, { source ->
            drawables[source]?.mutate()?.apply { setBounds(0, 0, iconSize, iconSize) }
        }, null)
}
