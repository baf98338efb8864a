/*
 * Glide listener that, on failure or success, hides the shimmer of the ShimmerFrameLayout that is
 * the direct parent of the target's view. Both callbacks return false, so Glide still does its own
 * handling of the target.
 */
package listener

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.facebook.shimmer.ShimmerFrameLayout

/** Stops the shimmer around the image view once its load ended, with the image or without it. */
class ImageLoadListener(context: Context) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        stopShimmer(target)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // The target can be null here; then no shimmer is stopped.
        target?.let(::stopShimmer)
        return false
    }

    /**
     * Only a ViewTarget whose view sits directly in a ShimmerFrameLayout is affected; any other
     * target or parent is skipped without error.
     */
    private fun stopShimmer(target: Target<Drawable>) {
        ((target as? ViewTarget<*, *>)?.view?.parent as? ShimmerFrameLayout)?.hideShimmer()
    }
}
