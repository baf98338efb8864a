package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import com.belriria.student.R

/**
 * Runs view animations and reports their start and end through an [AnimationRequest]; no call
 * waits for its animation.
 */
class ActivityTracker {
    private val queue = ArrayDeque<() -> Unit>()
    private var isQueueRunning = false

    fun fadeIn(view: View, request: AnimationRequest) {
        run(fade(view, 0f, 1f), request)
    }

    fun fadeOut(view: View, request: AnimationRequest) {
        run(fade(view, 1f, 0f), request)
    }

    // Pops the view in: alpha and scale go from 0 to 1, the scale overshooting briefly.
    fun animate(view: View, request: AnimationRequest) {
        run(popIn(view), request)
    }

    /**
     * Like [animate], but requests made here run one after another: each starts only after the
     * previous one has ended and its onEnd has run.
     */
    fun animateWithQueue(viewToAnimate: View, animationRequest: AnimationRequest) {
        queue.addLast { run(popIn(viewToAnimate), animationRequest, ::runNextQueued) }
        if (!isQueueRunning) runNextQueued()
    }

    // Slides the view in from its own width to the right of its place.
    fun animateSlideInRight(viewToAnimate: View, animationRequest: AnimationRequest) {
        val animator = ObjectAnimator.ofFloat(viewToAnimate, View.TRANSLATION_X, viewToAnimate.width.toFloat(), 0f)
        animator.duration = viewToAnimate.resources.getInteger(R.integer.exercise_default_duration).toLong()
        run(animator, animationRequest)
    }

    private fun runNextQueued() {
        val next = queue.removeFirstOrNull()
        isQueueRunning = next != null
        next?.invoke()
    }

    private fun fade(view: View, from: Float, to: Float): Animator =
        SuspendedAnimationRunnerImpl.fadeAlphaAnimator(view, from, to).apply {
            duration = view.resources.getInteger(R.integer.fade_in_out_duration).toLong()
        }

    private fun popIn(view: View): Animator = AnimatorSet().apply {
        val overshoot = OvershootInterpolator()
        playTogether(
            SuspendedAnimationRunnerImpl.fadeAlphaAnimator(view, 0f, 1f),
            SuspendedAnimationRunnerImpl.scaleXAnimator(view, 0f, 1f).apply { interpolator = overshoot },
            SuspendedAnimationRunnerImpl.scaleYAnimator(view, 0f, 1f).apply { interpolator = overshoot },
        )
        duration = view.resources.getInteger(R.integer.exercise_default_duration).toLong()
    }

    private fun run(animator: Animator, request: AnimationRequest, afterEnd: (() -> Unit)? = null) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                request.onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                request.onEnd?.invoke()
                afterEnd?.invoke()
            }
        })
        animator.start()
    }
}
