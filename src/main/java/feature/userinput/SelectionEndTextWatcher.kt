package feature.userinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Simple TextWatcher that moves the cursor to the end of each text change.
 */
class SelectionEndTextWatcher(private val editText: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // start + count is the end of the changed text. For example, typing two characters at 5
        // puts the cursor at 7.
        editText.setSelection(start + count)
    }
}
