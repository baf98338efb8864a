package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of fragment_image_descriptor. Slots: 1 the question, 2 the picture, 3 the expression to
 * translate, 4 the audio's play button, 5 the answers.
 */
class FragmentImageDescriptorBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 6) {
    @JvmField val title = bindings[1] as TextView
    @JvmField val image = bindings[2] as ImageView
    @JvmField val expression = bindings[3] as TextView
    @JvmField val play = bindings[4] as Button
    @JvmField val answers = bindings[5] as RecyclerView
}
