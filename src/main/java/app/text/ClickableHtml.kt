/*
 * Parses HTML into styled text for a TextView, replaces each URL span with a clickable span over
 * the same range and URL in the given colour, then turns on link taps.
 */
package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Shows [html] with each link drawn in [linkColorRes]; a tap on a link hands its URL to
 * [onLinkClicked] instead of opening it.
 */
fun TextView.setClickableHtml(html: String, @ColorRes linkColorRes: Int, onLinkClicked: (String) -> Unit) {
    val text = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
    val linkColor = ContextCompat.getColor(context, linkColorRes)
    for (urlSpan in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(urlSpan)
        val end = text.getSpanEnd(urlSpan)
        // Removing the URL span leaves the new span as the only clickable one over that range.
        text.removeSpan(urlSpan)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClicked(urlSpan.url)

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The super call keeps the default link look, such as the underline; only the
                // colour is replaced.
                ds.color = linkColor
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without this movement method the TextView does not pass taps on to clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}
