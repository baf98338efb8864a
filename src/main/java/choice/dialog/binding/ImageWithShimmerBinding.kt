package choice.dialog.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Binding of image_with_shimmer. Slots: 0 the root, 1 the shimmer shown while the image loads, 2 the image inside it,
 * 3 the icon shown over it while no image is there.
 */
class ImageWithShimmerBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField
    val shimmerLayout = bindings[1] as ShimmerFrameLayout
    @JvmField
    val image = bindings[2] as ImageView
    @JvmField
    val placeholderIcon = bindings[3] as ImageView

    init {
        (bindings[0] as View).setTag(null)
        shimmerLayout.setTag(null)
        image.setTag(null)
        placeholderIcon.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}
}
