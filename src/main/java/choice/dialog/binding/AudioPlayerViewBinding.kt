/*
 * Wires the play button to whichever AudioPlayerViewModel is set: the setter passes bit 0x1 to
 * onVariableSet, and applyBindings gives the button a click listener that calls
 * onPlaybackButtonClicked.
 */
package choice.dialog.binding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import audio.AudioPlayerViewModel
import com.belriria.student.BR

/** Binding of audio_player_view, an audio's play button. Slots: 0 the root, 1 the button. */
class AudioPlayerViewBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 2) {
    @JvmField val play = bindings[1] as Button

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: AudioPlayerViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    /**
     * Lets generic data binding code set the variable by its BR id; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as AudioPlayerViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // The lambda reads the viewModel property at tap time, so a tap with no view model set
        // does nothing.
        play.setOnClickListener { viewModel?.onPlaybackButtonClicked() }
    }
}
