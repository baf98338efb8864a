package clipboard

/** Copies text to the clipboard. */
interface ClipboardManagerWrapper
