/*
 * Clickable text span that runs an optional callback on tap and styles its range with a color
 * resource, an optional font resource and an optional underline.
 */
package span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import fonts.FontLoader
import res.ContextResources

internal class ClickSpan(
    private val onClickAction: (() -> Unit)?,
    private val context: Context,
    private val colorResId: Int,
    private val fontResId: Int?,
    private val underlined: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // With a null action the span stays styled but a tap does nothing.
        onClickAction?.invoke()
    }

    /**
     * Color and font are looked up from resources on every redraw; a null font id leaves the
     * paint's current typeface in place.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextResources.getColor(context, colorResId)
        fontResId?.let { ds.typeface = FontLoader.loadFont(context, it) }
        ds.isUnderlineText = underlined
    }
}
