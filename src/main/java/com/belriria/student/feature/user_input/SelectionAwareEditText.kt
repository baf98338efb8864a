/*
 * An edit text that passes each selection change, as start and end offsets, to an optional
 * listener after the platform has applied it.
 */
package com.belriria.student.feature.user_input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SelectionAwareEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {
    var onSelectionChangedListener: ((start: Int, end: Int) -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        onSelectionChangedListener?.invoke(selStart, selEnd)
    }
}
