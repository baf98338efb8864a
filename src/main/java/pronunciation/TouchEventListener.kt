package pronunciation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Hands a view's touches to [onTouch], whose answer tells whether the touch is consumed. */
class TouchEventListener(private val onTouch: (MotionEvent) -> Boolean) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent) = onTouch(event)
}
