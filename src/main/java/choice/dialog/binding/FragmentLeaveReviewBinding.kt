package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.databinding.DataBindingComponent

/** Binding of fragment_leave_review. Slots: 1 the rating, 2 the feedback, 3 the send button. */
class FragmentLeaveReviewBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField
    val rating = bindings[1] as RatingBar
    @JvmField
    val feedback = bindings[2] as EditText
    @JvmField
    val send = bindings[3] as Button
}
