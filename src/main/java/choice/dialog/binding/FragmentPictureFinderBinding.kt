package choice.dialog.binding

import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_picture_finder. Slots: 1 the word to find, 2 the pictures. */
class FragmentPictureFinderBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val word = bindings[1] as TextView
    @JvmField val pictures = bindings[2] as GridLayout
}
