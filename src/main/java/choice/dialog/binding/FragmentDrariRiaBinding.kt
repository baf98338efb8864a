package choice.dialog.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent

/** Binding of fragment_lesson_menu: slot 1 the column of menu rows, 2 the progress shown while a report is prepared. */
class FragmentDrariRiaBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField val items = bindings[1] as ViewGroup
    @JvmField val progress = bindings[2] as View
}
