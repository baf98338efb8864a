package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import com.belriria.student.R

/**
 * Binding of item_chatbot_message_image, a bot message that is a picture. Slots: 0 the root, 1 the avatar and
 * 2 the picture, both image_with_shimmer includes.
 */
class ItemChatbotMessageImageBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 3, sIncludes) {
    @JvmField val avatar = bindings[1] as ImageWithShimmerBinding
    @JvmField val imageWithShimmer = bindings[2] as ImageWithShimmerBinding

    companion object {
        private val sIncludes = IncludedLayouts(3).apply {
            setIncludes(
                0,
                arrayOf("image_with_shimmer", "image_with_shimmer"),
                intArrayOf(1, 2),
                intArrayOf(R.layout.image_with_shimmer, R.layout.image_with_shimmer)
            )
        }
    }
}
