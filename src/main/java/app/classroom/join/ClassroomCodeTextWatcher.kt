/*
 * Sends the full current text of the classroom code field to the view model on every change; only
 * onTextChanged does any work.
 */
package app.classroom.join

import android.text.Editable
import android.text.TextWatcher
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment

class ClassroomCodeTextWatcher(
    val fragment: ClassroomJoinFragment,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence would be passed on as the text "null", because Kotlin's nullable
        // toString is used here.
        fragment.viewModel.onCodeChanged(charSequence.toString())
    }
}
