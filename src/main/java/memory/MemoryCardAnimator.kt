/*
 * Lets a memory card's turn animation run through the ActivityTracker, whose request carries the
 * end callback; the factory makes a new animator on each get().
 */
package memory

import android.view.View
import app.animation.ActivityTracker
import app.animation.AnimationRequest
import javax.inject.Provider

/** Animates a turned memory card; [onEnd] runs when the animation is over. */
interface MemoryCardAnimator {
    fun animate(card: View, onEnd: () -> Unit)
}

class MemoryCardAnimatorImpl(private val animationRunner: ActivityTracker) : MemoryCardAnimator {
    override fun animate(card: View, onEnd: () -> Unit) {
        // Only onEnd is given, so any other AnimationRequest parameters keep their defaults.
        animationRunner.animate(card, AnimationRequest(onEnd = onEnd))
    }
}

class MemoryCardAnimatorImplFactory(private val animationRunnerProvider: Provider<ActivityTracker>) :
    dagger.internal.Factory<MemoryCardAnimatorImpl> {
    override fun get() = MemoryCardAnimatorImpl(animationRunnerProvider.get())
}
