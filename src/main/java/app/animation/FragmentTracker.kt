/*
 * Declares the animation calls a coroutine can chain in order: showing, hiding, fading, popping
 * and scaling single views, animating a material card, and fading an array of views together from
 * one alpha to another.
 */
package app.animation

import android.view.View
import com.google.android.material.card.MaterialCardView

/**
 * Runs view animations from coroutines: each call suspends until its animation ends.
 */
interface FragmentTracker {
    suspend fun show(view: View)

    suspend fun hide(view: View)

    suspend fun animateViewIn(view: View)

    suspend fun fadeOutView(view: View)

    suspend fun animateViews(views: Array<View>, startAlpha: Float, endAlpha: Float, durationRes: Int)

    suspend fun popInView(view: View)

    suspend fun fadeOutAndScaleFabLike(view: View)

    suspend fun fadeInView(view: View)

    suspend fun animateCardView(view: MaterialCardView)

    suspend fun fadeInAndScaleFabLike(view: View)
}
