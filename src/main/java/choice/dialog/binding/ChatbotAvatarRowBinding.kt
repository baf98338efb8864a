package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import com.belriria.student.R

/**
 * Binding of a chatbot row that shows the partner's avatar and nothing the code reads besides: slot 0 is the root,
 * slot 1 the avatar (an image_with_shimmer include). The situation summary row has this shape.
 */
abstract class ChatbotAvatarRowBinding protected constructor(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 2, sIncludes) {
    @JvmField val avatar = bindings[1] as ImageWithShimmerBinding

    companion object {
        private val sIncludes = IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(1), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}

class ItemChatbotSituationSummaryBinding(component: DataBindingComponent?, view: View) :
    ChatbotAvatarRowBinding(component, view)
