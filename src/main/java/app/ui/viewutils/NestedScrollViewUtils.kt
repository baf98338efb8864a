/*
 * Attaches a scroll listener that forwards every scroll event to the caller's callback, and
 * registers a ScrollViewObserver for this view with ScrollAppBarHelper under the given lifecycle
 * owner.
 */
package app.ui.viewutils

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import app.userprogress.ScrollViewObserver

fun NestedScrollView.bindScrollChangeListener(
    lifecycleOwner: LifecycleOwner,
    onScrollChange: (v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit
) {
    // Replaces any scroll listener set earlier, since the view holds only one.
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
    })
    ScrollAppBarHelper.observe(
        lifecycleOwner,
        ScrollViewObserver(this)
    )
}
