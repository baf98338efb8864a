/*
 * Builds a popup bubble in code: a vertical layout with padding and a rounded background in the
 * tooltip colour. The layout holds the optional counter line, the text and an acknowledge button.
 * The window is built once in init, with its width taken from the config's visuals. show then
 * places the window in the middle of the anchor's window and ties its dismissal to a lifecycle.
 */
package popup

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.tooltip.TooltipConfig
import com.belriria.student.R

/**
 * A tooltip bubble centred over its anchor: the step counter (e.g. "2/4") when the config has one,
 * the text and an acknowledge button that closes it.
 */
class TooltipPopup(context: Context, config: TooltipConfig) {
    /**
     * Created once in init and then kept; the button's listener and show both act on this one
     * window.
     */
    private val window: PopupWindow

    init {
        val resources = context.resources
        val padding = resources.getDimensionPixelSize(R.dimen.tooltip_padding)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.tooltip_background))
                cornerRadius = resources.getDimension(R.dimen.tooltip_corner_radius)
            }
        }
        // With no counter in the config, no counter line is added, so the text becomes the first
        // child.
        config.counter?.let { counter ->
            content.addView(TextView(context).apply {
                // Formats current and total into the counter string resource, e.g. 2 and 4 for a
                // "2/4" line.
                text = resources.getString(R.string.tooltip_counter, counter.current, counter.total)
            })
        }
        content.addView(TextView(context).apply { setText(config.textRes) })
        val acknowledge = Button(context).apply { setText(config.acknowledgeRes) }
        content.addView(acknowledge)
        // The width is a fixed dimension from the config, and the height wraps the content.
        window = PopupWindow(
            content,
            resources.getDimensionPixelSize(config.visuals.widthRes),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Set only after window is assigned, since the listener refers to it; a tap dismisses and
        // reports nothing else.
        acknowledge.setOnClickListener { window.dismiss() }
    }

    // Also closes when lifecycleOwner is destroyed, so the window never outlives its anchor.
    fun show(anchor: View, lifecycleOwner: LifecycleOwner) {
        // Gravity.CENTER with offsets 0, 0 puts the bubble in the middle of the window the anchor
        // belongs to, not next to the anchor itself.
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        // Each call to show adds another observer to the owner's lifecycle.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                window.dismiss()
            }
        })
    }
}
