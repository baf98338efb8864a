/*
 * Any toolbar menu item opens the classroom menu as a new sheet; which item was tapped is not
 * checked.
 */
package menuactions

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import com.belriria.student.feature.classroom.parent.ClassroomActivity

/** The classroom toolbar's menu item opens the classroom menu sheet. */
class ForwardingMenuItemClickListener(private val activity: ClassroomActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The class name serves as the fragment tag.
        ClassroomMenuFragment().show(activity.supportFragmentManager, ClassroomMenuFragment::class.java.name)
        // Returning true marks the click as handled, so the toolbar does nothing more with it.
        return true
    }
}
