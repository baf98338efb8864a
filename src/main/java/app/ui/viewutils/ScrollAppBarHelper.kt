package app.ui.viewutils

import android.content.res.Resources
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belriria.student.R
import com.google.android.material.appbar.AppBarLayout

object ScrollAppBarHelper {
    fun observe(lifecycleOwner: LifecycleOwner, observer: LifecycleObserver) {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    /**
     * The bar is raised while content is scrolled under it; it is flat at the top and when the
     * content is too short to scroll (scrollRange <= 0).
     */
    fun update(scrollRange: Int, scrollY: Int, resources: Resources, appBar: AppBarLayout) {
        appBar.elevation =
            if (scrollRange > 0 && scrollY > 0) resources.getDimension(R.dimen.app_bar_scrolled_elevation) else 0f
    }
}

/**
 * The bar starts flat, and its elevation then changes only from code (e.g. [ScrollAppBarHelper.update]),
 * not from the state-list animator of the material theme.
 */
fun AppBarLayout.setupAppBar() {
    stateListAnimator = null
    elevation = 0f
}
