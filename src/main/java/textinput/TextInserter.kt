package textinput

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds an input's text and writes what the learner says into it at the cursor: each new text
 * heard in one listening replaces the one heard before it.
 */
class TextInserter {
    private val inputText = MutableStateFlow("")
    private val insertEnabled = MutableStateFlow(true)
    private var cursorPosition = 0

    /** The text before and after the cursor when the current or last listening started. */
    private var aroundSpeech: Pair<String, String>? = null

    fun getInputText(): MutableStateFlow<String> = inputText

    fun getInsertEnabled(): StateFlow<Boolean> = insertEnabled.asStateFlow()

    fun setCursorPosition(position: Int) {
        cursorPosition = position
    }

    fun onSpeechStarted() {
        val text = inputText.value
        val at = cursorPosition.coerceIn(0, text.length)
        aroundSpeech = text.substring(0, at) to text.substring(at)
        insertEnabled.value = false
    }

    fun onSpeechEnded() {
        insertEnabled.value = true
    }

    /** Words are kept apart by one space; without a listening it goes in at the cursor. */
    fun insertText(text: String) {
        val current = inputText.value
        val at = cursorPosition.coerceIn(0, current.length)
        val (before, after) = aroundSpeech ?: (current.substring(0, at) to current.substring(at))
        inputText.value = listOf(before.trimEnd(), text.trim(), after.trimStart()).filter { it.isNotEmpty() }.joinToString(" ")
        cursorPosition = inputText.value.length - after.trimStart().length
    }
}
