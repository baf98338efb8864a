package recycler

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplyItemDecorationTest {
    @Test
    fun applyingAgainReplacesTheDecoration() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val second = object : RecyclerView.ItemDecoration() {}

        list.applyItemDecoration(object : RecyclerView.ItemDecoration() {})
        list.applyItemDecoration(second)

        assertEquals(1, list.itemDecorationCount)
        assertSame(second, list.getItemDecorationAt(0))
    }
}
