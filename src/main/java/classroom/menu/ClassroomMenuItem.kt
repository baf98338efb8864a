package classroom.menu

import androidx.annotation.StringRes
import com.belriria.student.R

/** An entry of the classroom menu. */
enum class ClassroomMenuItem(@StringRes val titleRes: Int) {
    LESSONS(R.string.classroom_menu_lessons),
    SHOP(R.string.classroom_menu_shop),
    LEAVE(R.string.classroom_menu_leave)
}
