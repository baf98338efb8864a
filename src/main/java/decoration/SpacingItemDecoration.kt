package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] dp between neighbouring items of a linear list: above each item but the first for
 * [RecyclerView.VERTICAL], to the left of each item but the first for [RecyclerView.HORIZONTAL].
 */
class SpacingItemDecoration(
    private val space: Int,
    private val orientation: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        val spacePx = (space * parent.resources.displayMetrics.density).toInt()
        if (orientation == RecyclerView.VERTICAL) outRect.top = spacePx else outRect.left = spacePx
    }
}
