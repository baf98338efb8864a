/*
 * Renders HTML in a TextView, with each link recoloured and its tap sent to a callback instead of
 * the default URL handling.
 */
package text

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Shows [text], HTML whose links are drawn in [linkColorRes]; a clicked link goes to [onClick] with its URL instead of
 * opening by itself.
 */
fun TextView.setLinkedText(text: String, linkColorRes: Int, onClick: (String) -> Unit) {
    // Copied into a SpannableString because the spans are swapped below and the result of fromHtml
    // need not be mutable.
    val html = SpannableString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
    val linkColor = ContextCompat.getColor(context, linkColorRes)
    html.getSpans(0, html.length, URLSpan::class.java).forEach { link ->
        val start = html.getSpanStart(link)
        val end = html.getSpanEnd(link)
        // The URLSpan is removed so a tap runs only the callback and does not open the URL itself.
        html.removeSpan(link)
        html.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(link.url)

            // Calling super first keeps the usual link look, such as the underline, before the
            // colour is replaced.
            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                paint.color = linkColor
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(html)
    // Without LinkMovementMethod, taps never reach the spans.
    movementMethod = LinkMovementMethod.getInstance()
}
