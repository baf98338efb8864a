package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of activity_settings: the root only. */
class ActivitySettingsBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)
