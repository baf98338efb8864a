package textinput

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The text of an answer input, which the screen and the view model both write. */
interface TextInputSource {
    fun getInputText(): MutableStateFlow<String>

    /** False while speech is being written into the input. */
    fun getInsertEnabled(): StateFlow<Boolean>
}
