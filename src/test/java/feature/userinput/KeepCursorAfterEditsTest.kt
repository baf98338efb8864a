/*
 * Checks that keepCursorAfterEdits moves the EditText cursor to the end of each edit made through
 * its Editable.
 */
package feature.userinput

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeepCursorAfterEditsTest {
    @Test
    fun cursorFollowsEachEdit() {
        val editText = EditText(RuntimeEnvironment.getApplication())
        editText.setText("hello world")
        editText.keepCursorAfterEdits()

        // Inserting two characters at 5 puts the cursor at 5 + 2 = 7.
        editText.text.insert(5, "xy")
        assertEquals(7, editText.selectionStart)
        // Replacing index 0 up to 1 with one character leaves the selection end at 1.
        editText.text.replace(0, 1, "H")
        assertEquals(1, editText.selectionEnd)
    }
}
