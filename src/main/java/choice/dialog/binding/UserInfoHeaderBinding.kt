package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.R

/** Binding of user_info_header. Slots: 0 the root, 1 the profile image with its loading shimmer. */
class UserInfoHeaderBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 2, sIncludes) {
    @JvmField
    val profileImage = bindings[1] as ImageWithShimmerBinding

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(1), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}
