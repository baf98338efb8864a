/*
 * Navigation directions from the classroom class list to the join screen, carrying
 * ClassroomJoinParams as the only bundle argument.
 */
package app.classroom.classlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.R
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import java.io.Serializable

data class ClassroomListToJoinAction(
    val classroomJoinParams: ClassroomJoinParams
) : NavDirections {

    override val actionId: Int = R.id.action_classroomClassListFragment_to_classroomJoinFragment

    /**
     * The suppression covers casts the compiler flags as never succeeding; at runtime the
     * isAssignableFrom checks pick which cast is reached.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // Each read builds a new Bundle holding the params under the key classroomJoinParams,
            // as Parcelable if the class implements it, otherwise as Serializable, otherwise the
            // getter throws.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)) {
                result.putParcelable("classroomJoinParams", this.classroomJoinParams as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)) {
                result.putSerializable("classroomJoinParams", this.classroomJoinParams as Serializable)
            } else {
                throw UnsupportedOperationException(ClassroomJoinParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun toString(): String =
        "ActionClassroomClassListFragmentToClassroomJoinFragment(classroomJoinParams=$classroomJoinParams)"
}
