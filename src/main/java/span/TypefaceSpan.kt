/*
 * Span that swaps the paint's font family for the given typeface while keeping the current style
 * bits, such as bold or italic.
 */
package span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class TypefaceSpan(private val font: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        val oldTypeface = textPaint.typeface
        // A paint with no typeface counts as style 0, normal; a null font makes Typeface.create
        // fall back to the default family.
        val oldStyle = oldTypeface?.style ?: 0
        textPaint.typeface = Typeface.create(font, oldStyle)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val oldTypeface = textPaint.typeface
        val oldStyle = oldTypeface?.style ?: 0
        textPaint.typeface = Typeface.create(font, oldStyle)
    }
}
