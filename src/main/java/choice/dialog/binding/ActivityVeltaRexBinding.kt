package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of activity_full_screen_blocker: the root holds the blocker's nav host, kept by its id. */
class ActivityVeltaRexBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)
