/*
 * Forwards clicks on the toolbar's back arrow to the classroom view model, which decides what
 * happens next.
 */
package classroomparent

import android.view.View
import com.belriria.student.feature.classroom.parent.ClassroomActivity

/** The classroom toolbar's back arrow. */
class NavigationClickListener(private val activity: ClassroomActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewModel.onBackPressed()
    }
}
