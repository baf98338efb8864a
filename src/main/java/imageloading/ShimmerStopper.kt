/*
 * A Glide listener that ends the shimmer whichever way the image load ends.
 */
package imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

/** Stops [shimmer] once the image load ends, loaded or failed. */
internal class ShimmerStopper(private val shimmer: ShimmerFrameLayout) : RequestListener<Drawable> {
    /**
     * Returning false leaves the failure to Glide, which then goes on with its own failure
     * handling for the target.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        shimmer.stopShimmer()
        return false
    }

    /**
     * Returning false lets Glide go on and set the loaded drawable on the target.
     */
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        shimmer.stopShimmer()
        return false
    }
}
