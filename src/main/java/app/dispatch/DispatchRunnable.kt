/*
 * Holds a target, an argument, an extra object and an integer type, and on run casts them to the
 * chosen branch's types and forwards them to a static helper. Type 0 notifies a media listener,
 * type 1 attaches a tooltip, and any other value uses the fragment branch.
 */
package app.dispatch

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import app.media.MediaEvents
import app.ui.Tooltip

class DispatchRunnable(val target: Any?, val argument: Any?, val extra: Any?, val type: Int) :
    Runnable {

    override fun run() {
        when (this.type) {
            0 -> {
                val listener = argument as MediaEvents.Listener?
                val key = extra as androidx.media3.exoplayer.source.k_2.b_2?
                SourceNotifier.notifyListener(target as SourceNotifier?, listener, key)
            }
            1 -> {
                val imageView = extra as ImageView?
                Tooltip.attach(target as Tooltip?, argument as View?, imageView)
            }
            else -> {
                target as androidx.fragment.app.I_2
                val lastInEpicenterRect = extra as Rect
                val view = argument as View?
                androidx.fragment.app.I_2.j(lastInEpicenterRect, view)
            }
        }
    }
}
