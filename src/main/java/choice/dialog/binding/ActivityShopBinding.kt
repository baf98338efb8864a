package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of activity_shop: the root only, which holds the nav host the activity finds by id. */
class ActivityShopBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view)
