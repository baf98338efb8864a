package app.classroom.classlist

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.visibility

/** Shows [status] as its coloured tag: its title with the deadline or count it carries; gone without a status. */
fun TextView.assignmentStatus(status: AssignmentStatus?) {
    visibility(status != null)
    if (status == null) return
    val argument: Any = when (status) {
        is AssignmentStatus.Deadline -> status.datetime
        is AssignmentStatus.Late -> status.datetime
        is AssignmentStatus.AssignmentsDue -> status.assignmentsCount
        else -> ""
    }
    text = context.getString(status.titleStringRes, argument)
    setTextColor(ContextCompat.getColor(context, status.titleColorRes))
    setBackgroundColor(ContextCompat.getColor(context, status.backgroundColorRes))
}
