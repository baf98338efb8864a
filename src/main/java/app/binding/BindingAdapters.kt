package app.binding

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shown when [visible], otherwise gone. */
fun View.visibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the drawable [res]; with no drawable the view is gone. */
fun ImageView.illustration(@DrawableRes res: Int?) {
    if (res == null) {
        visibility = View.GONE
    } else {
        setImageResource(res)
        visibility = View.VISIBLE
    }
}
