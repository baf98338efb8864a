package decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpacingDecorationsTest {

    private fun laidOutList(layoutManager: (RecyclerView) -> RecyclerView.LayoutManager, count: Int): RecyclerView {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = layoutManager(list)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        return list
    }

    private fun RecyclerView.offsets(decoration: RecyclerView.ItemDecoration, position: Int) =
        Rect().also { decoration.getItemOffsets(it, findViewHolderForAdapterPosition(position)!!.itemView, this, RecyclerView.State()) }

    @Test
    fun linearSpacingGoesBetweenItemsInDp() {
        val list = laidOutList({ LinearLayoutManager(it.context) }, 3)
        val space = (4 * list.resources.displayMetrics.density).toInt()
        val decoration = SpacingItemDecoration(4, RecyclerView.VERTICAL)

        assertEquals(Rect(), list.offsets(decoration, 0))
        assertEquals(Rect(0, space, 0, 0), list.offsets(decoration, 1))
        assertEquals(Rect(space, 0, 0, 0), list.offsets(SpacingItemDecoration(4, RecyclerView.HORIZONTAL), 2))
    }

    @Test
    fun gridSpacingSplitsTheGapBetweenColumnsAndRows() {
        val list = laidOutList({ GridLayoutManager(it.context, 2) }, 4)
        val decoration = GridSpacingItemDecoration(2, 10)

        assertEquals(Rect(0, 0, 5, 0), list.offsets(decoration, 0))
        assertEquals(Rect(5, 0, 0, 0), list.offsets(decoration, 1))
        assertEquals(Rect(0, 10, 5, 0), list.offsets(decoration, 2))
        assertEquals(Rect(5, 10, 0, 0), list.offsets(decoration, 3))
    }
}
