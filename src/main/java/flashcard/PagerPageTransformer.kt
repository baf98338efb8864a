package flashcard

import androidx.viewpager2.widget.ViewPager2

/**
 * Lets the neighbouring flash cards show [offsetPx] wide beside the current one, [pageMarginPx]
 * apart from it.
 */
class PagerPageTransformer(
    private val pageMarginPx: Int,
    private val offsetPx: Int,
    private val viewPager: ViewPager2,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: android.view.View, position: Float) {
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) page.translationX = offset else page.translationY = offset
    }
}
