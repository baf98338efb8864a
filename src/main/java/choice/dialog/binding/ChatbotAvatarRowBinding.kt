package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import com.belriria.student.R

/**
 * Binding of a chatbot row that shows the partner's avatar and nothing the code reads besides: slot 0 is the root,
 * slot 1 the avatar (an image_with_shimmer include). The situation summary and the exercise message rows have this
 * shape, each with its own class, as the mapper builds them by name.
 */
abstract class ChatbotAvatarRowBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val avatar = bindings[1] as ImageWithShimmerBinding

    init {
        (bindings[0] as View).setTag(null)
        setContainedBinding(avatar)
        setRootTag(view)
        invalidateAll()
    }

    protected constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 2, sIncludes, null)
    )

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        avatar.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = avatar.hasPendingBindings()

    override fun invalidateAll() {
        avatar.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        avatar.executePendingBindings()
    }

    companion object {
        private val sIncludes = IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("image_with_shimmer"), intArrayOf(1), intArrayOf(R.layout.image_with_shimmer))
        }
    }
}

class ItemChatbotSituationSummaryBinding(component: DataBindingComponent?, view: View) :
    ChatbotAvatarRowBinding(component, view)

class ItemChatbotExerciseMessageBinding(component: DataBindingComponent?, view: View) :
    ChatbotAvatarRowBinding(component, view)
