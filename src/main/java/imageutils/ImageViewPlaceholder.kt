package imageutils

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows [placeholder] until an image is loaded into this view. */
fun ImageView.setPlaceholder(@DrawableRes placeholder: Int) {
    setImageResource(placeholder)
}
