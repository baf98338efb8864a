/*
 * Rebuilds the join screen's navigation arguments from a Bundle, which must hold a non-null
 * ClassroomJoinParams under "classroomJoinParams". fromBundle checks in order that the key exists,
 * that the type can live in a bundle, and that the value is not null. Each failed step throws its
 * own exception.
 */
package app.classroom.join

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import java.io.Serializable

data class ClassroomJoinFragmentArgs(
    val classroomJoinParams: ClassroomJoinParams,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassroomJoinFragmentArgs {
            // Sets the loader first so a parcelable value can be unmarshalled using this app's
            // classes.
            bundle.setClassLoader(ClassroomJoinFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("classroomJoinParams")) {
                throw IllegalArgumentException("Required argument \"classroomJoinParams\" is missing and does not have an android:defaultValue")
            } else {
                // This reflective check requires the params type to be Parcelable or Serializable
                // before the value is read back.
                if (!Parcelable::class.java.isAssignableFrom(ClassroomJoinParams::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ClassroomJoinParams::class.java)
                ) {
                    throw UnsupportedOperationException(ClassroomJoinParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds null passes containsKey, so null has to be
                    // checked separately here.
                    val classroomJoinParams = bundle.get("classroomJoinParams") as ClassroomJoinParams?
                    if (classroomJoinParams == null) {
                        throw IllegalArgumentException("Argument \"classroomJoinParams\" is marked as non-null but was passed a null value.")
                    } else {
                        return ClassroomJoinFragmentArgs(classroomJoinParams)
                    }
                }
            }
        }
    }
}
