/*
 * Turns Android animator callbacks into the outcome of a suspended coroutine: the animation's end
 * resumes the continuation, and its cancellation cancels it. An optional onStart callback runs
 * when the animation starts.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ResumeAnimatorListener(onStart: (() -> Unit)?, continuation: CancellableContinuation<Unit>) : AnimatorListenerAdapter() {
    private val onStart: (() -> Unit)? = onStart
    private val continuation: CancellableContinuation<Unit> = continuation

    override fun onAnimationCancel(animation: Animator) {
        // A cancelled animation cancels the waiting coroutine.
        this.continuation.cancel(null)
    }

    override fun onAnimationEnd(animation: Animator) {
        // When an animation is cancelled, Android calls onAnimationEnd after onAnimationCancel, so
        // this resume arrives on an already cancelled continuation and has no effect.
        this.continuation.resume(Unit)
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        val start: (() -> Unit)? = this.onStart
        start?.invoke()
    }
}
