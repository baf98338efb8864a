package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.google.android.material.card.MaterialCardView

class SoldeLioItemBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 1) {
    @JvmField val card = bindings[0] as MaterialCardView
}
