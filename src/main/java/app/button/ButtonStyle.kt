package app.button

import androidx.annotation.ColorRes
import com.belriria.student.R

/** The look of a loading button: its background and text colours. */
enum class ButtonStyle(@ColorRes val backgroundColorRes: Int, @ColorRes val textColorRes: Int) {
    PRIMARY(R.color.button_primary_background, R.color.button_primary_text),
    SECONDARY(R.color.button_secondary_background, R.color.button_secondary_text),
}
