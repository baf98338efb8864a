package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.R
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Binding of user_info_header. Slots: 0 the root, 1 the profile image with its loading shimmer, 2 the ring of the
 * progress towards the next level, 3 the level inside it.
 */
class UserInfoHeaderBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 4, sIncludes) {
    @JvmField
    val profileImage = bindings[1] as ImageWithShimmerBinding
    @JvmField
    val levelRing = bindings[2] as CircularProgressIndicator
    @JvmField
    val levelText = bindings[3] as TextView

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(1), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}
