/*
 * Parses the HTML into a Spannable and replaces each URLSpan, either with a subclass whose tap
 * goes to the callback or with nothing.
 */
package textutils

import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.toSpannable

/**
 * Shows [text], which may hold simple HTML. Its links go to [onLinkClicked]; without one they stay
 * plain text.
 */
fun TextView.setFormattedText(text: String, onLinkClicked: ((String) -> Unit)?) {
    val spannable = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toSpannable()
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        if (onLinkClicked != null) {
            // The subclass keeps the original URL, so onClick hands the callback the link's own
            // target over the same text range.
            spannable.setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: View) = onLinkClicked(url)
            }, start, end, 0)
        }
    }
    // This is set only when links remain; with a null callback, the view's current movement method
    // is left as it is.
    if (onLinkClicked != null) movementMethod = LinkMovementMethod.getInstance()
    setText(spannable)
}
