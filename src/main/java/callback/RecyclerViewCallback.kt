package callback

import androidx.recyclerview.widget.RecyclerView

/** After each layout pass: a list that fits its room passes its scrolls on, so the sheet around it drags instead. */
class RecyclerViewCallback(private val recyclerView: RecyclerView) : (RecyclerView) -> Unit {
    override fun invoke(laidOut: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
    }
}
