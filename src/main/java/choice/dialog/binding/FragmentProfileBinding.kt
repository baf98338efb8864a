package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belriria.student.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of fragment_profile, whose root pulls to refresh. Slots: 0 the root, 1 the user header, 2 the toolbar, 3 the
 * scrolled content, 4 the language learned, 5 the level, 6 the stats, 7 the teasers of the features to come with
 * 8 certificates and 9 leaderboard, 10 the leave-a-review button, 11 the scrolled column holding the header.
 */
class FragmentProfileBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 12, sIncludes) {
    @JvmField
    val header = bindings[1] as UserInfoHeaderBinding
    @JvmField
    val toolbar = bindings[2] as MaterialToolbar
    @JvmField
    val scrollView = bindings[3] as NestedScrollView
    @JvmField
    val language = bindings[4] as TextView
    @JvmField
    val level = bindings[5] as TextView
    @JvmField
    val stats = bindings[6] as LinearLayout
    @JvmField
    val missingFeatures = bindings[7] as LinearLayout
    @JvmField
    val certificates = bindings[8] as Button
    @JvmField
    val leaderboard = bindings[9] as Button
    @JvmField
    val leaveReview = bindings[10] as Button
    @JvmField
    val refresh = root as SwipeRefreshLayout

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(12).apply {
            setIncludes(11, arrayOf("user_info_header"), intArrayOf(1), intArrayOf(R.layout.user_info_header))
        }
    }
}
