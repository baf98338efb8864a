package app.text

import androidx.core.text.HtmlCompat

/** The text of [html] as it reads, without its tags; the chatbot times its messages by its length. */
fun toPlainText(html: String): String = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
