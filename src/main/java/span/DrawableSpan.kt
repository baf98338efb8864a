/*
 * Image span that draws its drawable vertically centered in the line and reports the drawable's
 * right bound as its width.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class DrawableSpan(private val drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = drawable
        canvas.save()
        // Centers the drawable's bounds between line top and bottom using integer division, e.g.
        // top 0, bottom 40, bounds height 20 gives yPos 20 - 10 = 10.
        val yPos = (bottom - top) / 2 + top - b.bounds.height() / 2
        canvas.translate(x, yPos.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val rect = drawable.bounds
        // fm may be null, and then only the width is returned; otherwise the line reserves the
        // drawable's bottom as ascent above the baseline with no descent.
        fm?.apply {
            ascent = -rect.bottom
            descent = 0
            top = ascent
            bottom = 0
        }
        // The drawable's right bound is the width, which matches its size only when its bounds
        // start at 0.
        return rect.right
    }
}
