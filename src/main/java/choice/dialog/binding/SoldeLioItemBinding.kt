package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.google.android.material.card.MaterialCardView

/** Binding of match_the_pairs_item, a pair of the match-the-pairs exercise. Slots: 0 the card, 1 its text. */
class SoldeLioItemBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField val card = bindings[0] as MaterialCardView
    @JvmField val text = bindings[1] as TextView
}
