/*
 * Reports to the profile view model, on each scroll change, whether a NestedScrollView has reached
 * its bottom.
 */
package app.feature.profile

import androidx.core.widget.NestedScrollView
import com.belriria.student.feature.dashboard.profile.ProfileFragment

class ScrollBottomListener(
    private val profileFragment: ProfileFragment
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any {
        val v = p1 as NestedScrollView
        p2 as Int
        p3 as Int
        p4 as Int
        p5 as Int?
        // True when the content is scrolled all the way to the bottom
        profileFragment.viewModel.setScrolledToBottom(v.getChildAt(0).height - (v.height + v.scrollY) == 0)
        return Unit
    }
}
