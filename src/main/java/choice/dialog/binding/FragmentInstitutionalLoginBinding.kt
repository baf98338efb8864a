package choice.dialog.binding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import com.google.android.material.appbar.MaterialToolbar

/** Binding of fragment_institutional_login. Slots: 1 the toolbar, 2 the DKT sign-in button. */
class FragmentInstitutionalLoginBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 3) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val dktLogin = bindings[2] as Button
}
