package app.animation

/**
 * Callbacks for one animation run by [ActivityTracker]: onStart when the animation starts, onEnd
 * when it ends (also after a cancel).
 */
class AnimationRequest(
    val onStart: (() -> Any?)? = null,
    val onEnd: (() -> Any?)? = null,
)
