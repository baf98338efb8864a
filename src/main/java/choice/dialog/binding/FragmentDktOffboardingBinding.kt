package choice.dialog.binding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import com.google.android.material.appbar.MaterialToolbar

/** Binding of fragment_dkt_offboarding. Slots: 1 the toolbar, 2 the Google sign-in button, 3 the Facebook one. */
class FragmentDktOffboardingBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val googleLogin = bindings[2] as Button
    @JvmField
    val facebookLogin = bindings[3] as Button
}
