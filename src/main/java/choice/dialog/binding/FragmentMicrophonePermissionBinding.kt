/*
 * Exposes the allow button of the microphone permission screen as a Button from slot 1, and binds
 * no variables.
 */
package choice.dialog.binding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent

/** Binding of fragment_microphone_permission. Slots: 1 the allow button. */
class FragmentMicrophonePermissionBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 2) {
    @JvmField
    val allow = bindings[1] as Button
}
