/*
 * TextView extensions that turn plain strings into styled text: clickable ranges found by regex,
 * inline icon drawables keyed by name, and one underlined substring. Each wraps the input in a
 * spannable, attaches spans, and then sets it as the view's text. The clickable and icon variants
 * also install a link movement method so that taps reach the spans.
 */
package span

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import icons.IconSpans
import links.ClickableLinkSpec
import com.belriria.student.R
import res.ContextResources
import java.util.regex.Pattern

// Set clickable spans in text view
fun TextView.setClickableSpans(
    fullString: String,
    spannableStringList: List<ClickableLinkSpec>
) {
    val ss = SpannableString(fullString)
    spannableStringList.forEach { spannableString ->
        val matcher = Pattern.compile(spannableString.pattern).matcher(fullString)
        // Only the first match of each pattern gets a span
        if (matcher.find()) {
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            // Flags 0 gives default span behavior for the matched range [start, end).
            ss.setSpan(
                ClickSpan(
                    spannableString.onClick,
                    context,
                    spannableString.colorRes,
                    spannableString.fontRes,
                    spannableString.underlined
                ),
                startIndex,
                endIndex,
                0
            )
        }
    }
    // Without LinkMovementMethod a ClickSpan's onClick never fires; the transparent highlight
    // hides the press background.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = ss
}

// Set drawable icons in text view
fun TextView.setIconSpans(
    text: String,
    context: Context,
    function: ((SpannableStringBuilder, URLSpan) -> Unit)?
) {
    val iconSize = resources.getDimensionPixelSize(R.dimen.icon_size_micro)
    // Each lookup is force-unwrapped, so a missing drawable throws before any text is set.
    val drawables = arrayOf<Pair<String, Drawable>>(
        "mic" to ContextResources.getDrawable(
            context,
            R.drawable.ic_unfilled_mic_noborder
        )!!,
        "question" to ContextResources.getDrawable(context, R.drawable.ic_question)!!,
        "goal_flag" to ContextResources.getDrawable(context, R.drawable.ic_goal_flag)!!,
        "loud_sound" to ContextResources.getDrawable(context, R.drawable.loud_sound)!!
    )
    val transformed = IconSpans.create(
        text,
        iconSize,
        drawables.toMap()
    )
    val sb = SpannableStringBuilder(transformed)
    // The callback receives the builder with every URLSpan in the transformed text, so it can
    // change spans before the builder becomes the text; a null callback skips them all.
    for (span in sb.getSpans(0, transformed.length, URLSpan::class.java)) {
        function?.invoke(sb, span)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(sb)
}

// Underlined text for text view
fun TextView.setUnderlinedText(fullText: String, underlineText: String) {
    val spannableString = SpannableString(fullText)

    // Find the start and end indices of the text to underline
    val start = fullText.indexOf(underlineText)
    // indexOf finds only the first occurrence, and if there is none the text is set unstyled; e.g.
    // "Read terms" with "terms" gives start 5, end 10.
    if (start != -1) {
        val end = start + underlineText.length
        // Apply the underline span to the substring
        spannableString.setSpan(UnderlineSpan(), start, end, 0)
    }
    text = spannableString
}
