package link

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorInt

object UrlSpanHelper {
    /**
     * Replaces [span] in [text] with a clickable span over the same text that hands that text to
     * [onClick] instead of opening the link; [linkColor] colours it, or the text's link colour with null.
     */
    fun replaceUrlSpan(text: SpannableStringBuilder, span: URLSpan, @ColorInt linkColor: Int?, onClick: (String) -> Any?) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val flags = text.getSpanFlags(span)
        val linkText = text.substring(start, end)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick(linkText)
            }

            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                linkColor?.let { paint.color = it }
            }
        }, start, end, flags)
    }
}
