package clipboard

/** Copies text to the clipboard. */
interface ClipboardManagerWrapper {
    fun copy(text: String)
}
