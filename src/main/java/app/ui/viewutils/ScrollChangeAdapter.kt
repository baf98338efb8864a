/*
 * Acts as a scroll callback that forwards each event to an optional listener, then updates the app
 * bar through ScrollAppBarHelper from the scroll range and current offset.
 */
package app.ui.viewutils

import app.feature.profile.ScrollBottomListener
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout

class ScrollChangeAdapter(
    private val listener: ScrollBottomListener?,
    private val scrollView: NestedScrollView,
    private val appBar: AppBarLayout
) : (NestedScrollView, Int, Int, Int, Int) -> Unit {
    override fun invoke(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        listener?.invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
        val child = v.getChildAt(0)
        // The first argument is the maximum scroll distance, for example a 2000px child in an
        // 800px viewport gives 1200.
        ScrollAppBarHelper.update(
            child.measuredHeight - v.measuredHeight,
            scrollY,
            scrollView.resources,
            appBar
        )
    }
}
