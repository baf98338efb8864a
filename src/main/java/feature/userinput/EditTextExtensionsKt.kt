package feature.userinput

import android.widget.EditText

/**
 * Moves the cursor to the end of each edit while typing.
 */
fun EditText.keepCursorAfterEdits() {
    // Each call adds another watcher, so calling it twice registers two.
    addTextChangedListener(SelectionEndTextWatcher(this))
}
