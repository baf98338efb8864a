/*
 * Runs view animations as suspending calls. Each public method builds an ObjectAnimator or
 * AnimatorSet inside awaitAnimation, attaches the ResumeAnimatorListener it receives, and starts
 * it. The caller therefore resumes only when the animation ends, and is cancelled if the animation
 * is cancelled. The companion factories supply the alpha and scale animators. Durations come from
 * integer resources read through the view, and a duration set on an AnimatorSet applies to every
 * child.
 */
package app.animation

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.card.MaterialCardView
import com.belriria.student.R
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendedAnimationRunnerImpl : FragmentTracker {
    companion object {
        /**
         * Sets no duration or interpolator, so those come from the caller, or from the enclosing
         * set's duration.
         */
        fun fadeAlphaAnimator(view: View, startValue: Float, endValue: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                View.ALPHA,
                startValue,
                endValue,
            )

        fun scaleXAnimator(view: View, startValue: Float, endValue: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                View.SCALE_X,
                startValue,
                endValue,
            )

        fun scaleYAnimator(view: View, startValue: Float, endValue: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                View.SCALE_Y,
                startValue,
                endValue,
            )
    }

    // Suspends until the listener handed to onConfigured sees the animation end or get cancelled.
    private suspend fun awaitAnimation(
        onStart: (() -> Unit)? = null,
        onConfigured: (AnimatorListenerAdapter) -> Unit,
    ) {
        // The continuation lives only inside the listener, so onConfigured must attach that
        // listener to an animator it starts. Otherwise this call stays suspended until the caller
        // itself is cancelled.
        suspendCancellableCoroutine { continuation ->
            onConfigured(ResumeAnimatorListener(onStart, continuation))
        }
    }

    /**
     * Grows the view from zero size and full transparency to full size and opacity. Only the scale
     * animators use the overshoot interpolator, so the size briefly passes 1 before settling,
     * while alpha keeps its default easing.
     */
    override suspend fun animateViewIn(view: View) {
        awaitAnimation { physicsAdapter ->
            view.context.let { context ->
                val animatorSet = AnimatorSet().apply {
                    val overshootInterpolator = OvershootInterpolator()

                    val alphaAnim =
                        fadeAlphaAnimator(
                            view,
                            0f,
                            1f,
                        )
                    val scaleXAnim =
                        scaleXAnimator(view, 0f, 1f).apply {
                            interpolator = overshootInterpolator
                        }
                    val scaleYAnim =
                        scaleYAnimator(view, 0f, 1f).apply {
                            interpolator = overshootInterpolator
                        }

                    playTogether(alphaAnim, scaleXAnim, scaleYAnim)
                    addListener(physicsAdapter)
                    // Setting this on the set overrides each child's own duration, so all three
                    // animators finish together.
                    duration = context.resources.getInteger(R.integer.exercise_default_duration).toLong()
                }
                animatorSet.start()
            }
        }
    }

    /**
     * Uses the shared multi-view path with a single view, fading alpha from 1 to 0.
     */
    override suspend fun fadeOutView(view: View) {
        // R.integer.fade_in_out_duration is the integer resource holding the fade duration.
        animateViews(arrayOf(view), 1f, 0f, R.integer.fade_in_out_duration)
    }

    /**
     * Every view gets its own alpha animator in one set with one listener, so the caller resumes
     * once, after the whole set has finished.
     */
    override suspend fun animateViews(views: Array<View>, startAlpha: Float, endAlpha: Float, durationRes: Int) {
        awaitAnimation { physicsAdapter ->
            val animatorSet = AnimatorSet().apply {
                playTogether(views.map { view -> fadeAlphaAnimator(view, startAlpha, endAlpha) })
                addListener(physicsAdapter)
                // The duration is read through the first view's resources. With an empty array, no
                // duration is set on the set.
                views.firstOrNull()?.let { first ->
                    duration = first.context.resources.getInteger(durationRes).toLong()
                }
            }
            animatorSet.start()
        }
    }

    /**
     * Runs the same grow-and-fade-in set as animateViewIn, with the same overshoot scaling and
     * duration resource.
     */
    override suspend fun popInView(view: View) {
        awaitAnimation { physicsAdapter ->
            view.context.let { context ->
                val animatorSet = AnimatorSet().apply {
                    val overshootInterpolator = OvershootInterpolator()

                    val alphaAnim =
                        fadeAlphaAnimator(
                            view,
                            0f,
                            1f,
                        )
                    val scaleXAnim =
                        scaleXAnimator(view, 0f, 1f).apply {
                            interpolator = overshootInterpolator
                        }
                    val scaleYAnim =
                        scaleYAnimator(view, 0f, 1f).apply {
                            interpolator = overshootInterpolator
                        }

                    playTogether(alphaAnim, scaleXAnim, scaleYAnim)
                    addListener(physicsAdapter)
                    duration = context.resources.getInteger(R.integer.exercise_default_duration).toLong()
                }
                animatorSet.start()
            }
        }
    }

    /**
     * Mirrors fadeInAndScaleFabLike: alpha and scale run from 1 down to 0. Its onStart does
     * nothing.
     */
    override suspend fun fadeOutAndScaleFabLike(view: View) {
        awaitAnimation(
            onStart = {
            },
            onConfigured = { physicsAdapter ->
                view.context.let { context ->
                    val animatorSet = AnimatorSet().apply {
                        val overshootInterpolator = OvershootInterpolator()

                        val alphaAnim =
                            fadeAlphaAnimator(
                                view,
                                1f,
                                0f,
                            )
                        val scaleXAnim =
                            scaleXAnimator(view, 1f, 0f).apply {
                                interpolator = overshootInterpolator
                            }
                        val scaleYAnim =
                            scaleYAnimator(view, 1f, 0f).apply {
                                interpolator = overshootInterpolator
                            }

                        playTogether(alphaAnim, scaleXAnim, scaleYAnim)
                        addListener(physicsAdapter)
                        // Uses exercise_default_duration, while the matching fade-in uses
                        // fade_in_out_duration.
                        duration = context.resources.getInteger(R.integer.exercise_default_duration).toLong()
                    }
                    animatorSet.start()
                }
            },
        )
        // Runs only after a normal end. A cancelled animation makes awaitAnimation throw, so the
        // view keeps its visibility and no LayoutTransition is set. GONE also removes the view's
        // space from layout.
        view.visibility = View.GONE
        (view as? ViewGroup)?.layoutTransition = LayoutTransition()
    }

    /**
     * Uses the shared multi-view path with a single view, fading alpha from 0 to 1.
     */
    override suspend fun fadeInView(view: View) {
        // R.integer.fade_in_out_duration is the integer resource holding the fade duration.
        animateViews(arrayOf(view), 0f, 1f, R.integer.fade_in_out_duration)
    }

    /**
     * Uses a lone ObjectAnimator with no duration set, so the default animator duration of 300 ms
     * applies.
     */
    override suspend fun animateCardView(view: MaterialCardView) {
        awaitAnimation { physicsAdapter ->
            fadeAlphaAnimator(view, 0f, 1f).apply {
                addListener(physicsAdapter)
            }.start()
        }
    }

    /**
     * The view is made VISIBLE from onAnimationStart, so it appears only once the zero-alpha,
     * zero-scale animation has begun.
     */
    override suspend fun fadeInAndScaleFabLike(view: View) {
        awaitAnimation(
            onStart = {
                view.apply {
                    visibility = View.VISIBLE
                }
            },
            onConfigured = { physicsAdapter ->
                view.context.let { context ->
                    val animatorSet = AnimatorSet().apply {
                        val overshootInterpolator = OvershootInterpolator()

                        val alphaAnim =
                            fadeAlphaAnimator(
                                view,
                                0f,
                                1f,
                            )
                        val scaleXAnim =
                            scaleXAnimator(view, 0f, 1f).apply {
                                interpolator = overshootInterpolator
                            }
                        val scaleYAnim =
                            scaleYAnimator(view, 0f, 1f).apply {
                                interpolator = overshootInterpolator
                            }

                        playTogether(alphaAnim, scaleXAnim, scaleYAnim)
                        addListener(physicsAdapter)
                        duration = context.resources.getInteger(R.integer.fade_in_out_duration).toLong()
                        // start() is called inside apply, after addListener, so the listener is
                        // attached before start and receives onAnimationStart.
                        start()
                    }
                }
            },
        )
        (view as? ViewGroup)?.layoutTransition = LayoutTransition()
    }

    // Fades the view in while it grows from 40% to full size.
    override suspend fun show(view: View) {
        // The halfway point is measured in interpolated fraction: at 0.5, alpha is 0.5 and scale
        // is 0.4 + 0.5 × (1 − 0.4) = 0.7.
        awaitAnimation { listener -> scale(view, 0f, 1f, 0.4f, 1f, listener) }
    }

    // Fades the view out while it shrinks from full size to 40%.
    override suspend fun hide(view: View) {
        awaitAnimation { listener -> scale(view, 1f, 0f, 1f, 0.4f, listener) }
    }

    /**
     * Shared by show and hide. The set plays alpha, scaleX and scaleY together with the same
     * easing, then starts immediately.
     */
    private fun scale(view: View, fromAlpha: Float, toAlpha: Float, fromScale: Float, toScale: Float, listener: AnimatorListenerAdapter) {
        // A running property animation would fight the new set.
        view.animate().cancel()
        // A single interpolator instance is used by all three animators, so they ease in step.
        val interpolator = FastOutSlowInInterpolator()
        AnimatorSet().apply {
            playTogether(
                fadeAlphaAnimator(view, fromAlpha, toAlpha).apply { this.interpolator = interpolator },
                scaleXAnimator(view, fromScale, toScale).apply { this.interpolator = interpolator },
                scaleYAnimator(view, fromScale, toScale).apply { this.interpolator = interpolator },
            )
            addListener(listener)
            // Unlike the other methods, this reads overlay_animation_duration through the view's
            // own resources rather than its context.
            duration = view.resources.getInteger(R.integer.overlay_animation_duration).toLong()
        }.start()
    }
}
