package app.userprogress

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Drops the scroll view's scroll listener when the observed lifecycle is destroyed.
class ScrollViewObserver(private val scrollView: NestedScrollView) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }
}
