package imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout

/** Loads images into the app's views. */
object AppModule {

    /**
     * Loads [uri] into [image] with [options]; [shimmer] shimmers until the image or, for a missing or failing one,
     * [placeholder] is there. [listener] hears how the load ended.
     */
    fun loadImage(
        shimmer: ShimmerFrameLayout,
        requestManager: RequestManager,
        image: ImageView,
        uri: String,
        @DrawableRes placeholder: Int,
        options: RequestOptions,
        listener: RequestListener<Drawable>,
    ) {
        shimmer.startShimmer()
        requestManager.load(uri.ifEmpty { null })
            .apply(options)
            .placeholder(placeholder)
            .error(placeholder)
            .listener(listener)
            .into(image)
    }
}
