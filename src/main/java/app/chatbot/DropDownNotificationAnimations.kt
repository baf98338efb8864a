/*
 * Wraps ActivityTracker fades so that the container's visibility follows the fade.
 */
package app.chatbot

import android.view.View
import app.animation.ActivityTracker
import app.animation.AnimationRequest

// Shows and hides the drop-down notification container with a fade.
object DropDownNotificationAnimations {
    fun show(container: View, animationRunner: ActivityTracker) {
        // Visibility is set when the animation starts, so the fade-in can be seen.
        animationRunner.fadeIn(container, AnimationRequest(onStart = { container.visibility = View.VISIBLE }))
    }

    fun hide(container: View, animationRunner: ActivityTracker) {
        // GONE is set only once the fade-out has ended, which also happens after a cancel.
        animationRunner.fadeOut(container, AnimationRequest(onEnd = { container.visibility = View.GONE }))
    }
}
