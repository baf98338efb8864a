package classroom

import com.belriria.student.model.classroom.ClassroomClass

/**
 * The look-up of a typed join code. [Found.messageRes] is the text shown before the teacher's name.
 */
sealed class ClassroomClassResult {

    /** No code looked up yet. */
    data object Idle : ClassroomClassResult()

    data class Found(
        val classroomClass: ClassroomClass,
        val messageRes: Int
    ) : ClassroomClassResult()

    /** The code opens no class. */
    data object Error : ClassroomClassResult()
}
