package choice.dialog.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Binding of image_with_shimmer. Slots: 0 the root, 1 the shimmer shown while the image loads, 2 the image inside it,
 * 3 the icon shown over it while no image is there.
 */
class ImageWithShimmerBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField
    val shimmerLayout = bindings[1] as ShimmerFrameLayout
    @JvmField
    val image = bindings[2] as ImageView
    @JvmField
    val placeholderIcon = bindings[3] as ImageView
}
