/*
 * Gives typed access to the pronunciation screen's views in slots 1 to 5, for code that fills and
 * drives them; it binds no variables.
 */
package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_pronunciation. Slots: 1 the picture, 2 the expression, 3 play, 4 record, 5 the text heard. */
class FragmentPronunciationBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 6) {
    @JvmField val image = bindings[1] as ImageView
    @JvmField val expression = bindings[2] as TextView
    @JvmField val play = bindings[3] as Button
    /**
     * Record is cast to ImageButton and play to Button, so a layout with other view types there
     * fails these casts when the binding is constructed.
     */
    @JvmField val record = bindings[4] as ImageButton
    @JvmField val heard = bindings[5] as TextView
}
