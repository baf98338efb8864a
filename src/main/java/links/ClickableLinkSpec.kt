package links

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import com.belriria.student.R

/**
 * A part of a text that reacts to taps: the first match of [pattern] (a regular expression) shows
 * in [colorRes] and [fontRes], underlined unless not [underlined], and runs [onClick].
 */
class ClickableLinkSpec(
    val pattern: String,
    @ColorRes val colorRes: Int = R.color.primary,
    @FontRes val fontRes: Int? = null,
    val underlined: Boolean = true,
    val onClick: () -> Unit,
)
