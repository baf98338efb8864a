package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import com.belriria.student.R

/**
 * Binding of item_chatbot_message_image, a bot message that is a picture. Slots: 0 the root, 1 the avatar and
 * 2 the picture, both image_with_shimmer includes.
 */
class ItemChatbotMessageImageBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val avatar = bindings[1] as ImageWithShimmerBinding
    @JvmField val imageWithShimmer = bindings[2] as ImageWithShimmerBinding

    init {
        (bindings[0] as View).setTag(null)
        setContainedBinding(avatar)
        setContainedBinding(imageWithShimmer)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, sIncludes, null)
    )

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        avatar.setLifecycleOwner(lifecycleOwner)
        imageWithShimmer.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = avatar.hasPendingBindings() || imageWithShimmer.hasPendingBindings()

    override fun invalidateAll() {
        avatar.invalidateAll()
        imageWithShimmer.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        avatar.executePendingBindings()
        imageWithShimmer.executePendingBindings()
    }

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
