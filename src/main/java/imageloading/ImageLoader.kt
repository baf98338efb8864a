package imageloading

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout

/** Loads images into the app's views. */
object ImageLoader {

    /**
     * Loads [url] into [image] with [options]; [shimmer] shimmers until the load ends, and a missing or failing image
     * shows [placeholder].
     */
    fun load(
        shimmer: ShimmerFrameLayout,
        requestManager: RequestManager,
        image: ImageView,
        url: String?,
        @DrawableRes placeholder: Int,
        options: RequestOptions,
    ) {
        shimmer.startShimmer()
        requestManager.load(url)
            .apply(options)
            .placeholder(placeholder)
            .error(placeholder)
            .listener(ShimmerStopper(shimmer))
            .into(image)
    }
}
