/*
 * Wraps one of four no-argument actions in a Function0, so this class can be passed wherever a
 * lambda is expected. Kinds 0 to 2 perform a side effect and return Unit. Any other kind returns
 * whatever b_2.a gives for the context and "default".
 */
package app.classroom.join

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import o0.b_2

// Callback shared by several screens; `kind` selects which action runs on `value`.
class ClassroomJoinInvoker(
    val value: Any,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // value must match the type its kind casts to. For example, kind 1 needs a FrameLayout and
        // makes it visible, and kind 2 needs a ConstraintLayout and makes it fully opaque.
        when (kind) {
            0 -> {
                (value as ClassroomJoinFragment).viewModel.onBackClicked()
                return Unit
            }
            1 -> {
                (value as FrameLayout).visibility = View.VISIBLE
                return Unit
            }
            2 -> {
                (value as ConstraintLayout).alpha = 1.0f
                return Unit
            }
            else -> {
                return b_2.a(value as Context, "default")
            }
        }
    }
}
