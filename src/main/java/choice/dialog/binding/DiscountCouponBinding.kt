package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of discount_coupon. Slots: 0 the card, 1 the code, 2 until when it gives Pro, 3 the time left. */
class DiscountCouponBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField
    val code = bindings[1] as TextView
    @JvmField
    val validUntil = bindings[2] as TextView
    @JvmField
    val timeLeft = bindings[3] as TextView
}
