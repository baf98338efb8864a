package choice.dialog.binding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent

/** Binding of item_onboarding_cta, the button row that goes on with a choice. Slots: 1 the button, whose taps are the row's. */
class ItemOnboardingCtaBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField
    val button = bindings[1] as Button

    init {
        button.setOnClickListener { root.performClick() }
    }
}
