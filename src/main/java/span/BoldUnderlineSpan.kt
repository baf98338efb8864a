/*
 * Text span that draws its range in the default bold typeface with an underline.
 */
package span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class BoldUnderlineSpan : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isUnderlineText = true
    }

    /**
     * Repeats the draw settings during measurement so layout uses bold glyph widths, keeping
     * measured and drawn text aligned.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isUnderlineText = true
    }
}
