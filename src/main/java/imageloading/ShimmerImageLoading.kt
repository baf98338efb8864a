/*
 * Offers three ways to load an image from a URL into an ImageView while a ShimmerFrameLayout plays
 * over it, and each only forwards its arguments. The first two pass the shimmer, Glide request
 * manager, target view, URL, placeholder and options to ImageLoader.load. The third passes them,
 * with a listener, to AppModule.loadImage.
 */
package imageloading

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout

/** Loads [url] into [image] while [shimmer] shimmers; a missing or failing image shows [placeholder]. */
fun loadImageWithShimmer(
    shimmer: ShimmerFrameLayout,
    requestManager: RequestManager,
    image: ImageView,
    url: String?,
    @DrawableRes placeholder: Int,
    options: RequestOptions,
) = ImageLoader.load(shimmer, requestManager, image, url, placeholder, options)

/**
 * Works like loadImageWithShimmer with the receiver as the shimmer, but here the URL can't be
 * null.
 */
fun ShimmerFrameLayout.loadFromUrl(
    requestManager: RequestManager,
    image: ImageView,
    url: String,
    @DrawableRes placeholder: Int,
    options: RequestOptions,
) = ImageLoader.load(this, requestManager, image, url, placeholder, options)

/** As [loadFromUrl], with [listener] hearing how the load ended. */
fun ShimmerFrameLayout.loadFromUrlCircular(
    requestManager: RequestManager,
    image: ImageView,
    url: String,
    @DrawableRes placeholder: Int,
    options: RequestOptions,
    listener: RequestListener<Drawable>,
) = AppModule.loadImage(this, requestManager, image, url, placeholder, options, listener)
