package recycler

import androidx.annotation.LayoutRes

/** A list item that names the layout its row shows it in, bound as the row binding's `item`. */
interface BindableItem {
    @get:LayoutRes
    val layoutId: Int
}
