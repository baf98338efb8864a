package classroomparent

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.belriria.student.model.classroom.ClassroomClass

/** ClassroomActivity's arguments: the class it shows. */
data class ClassroomActivityArgs(val classroom: ClassroomClass) : NavArgs {
    /**
     * Stores the class under the key "classroom", the same key fromBundle reads back.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("classroom", classroom) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassroomActivityArgs {
            // Setting the class loader lets the bundle unparcel ClassroomClass from this app's
            // classes.
            bundle.classLoader = ClassroomActivityArgs::class.java.classLoader
            // A bundle without the class fails with an IllegalArgumentException carrying this
            // message.
            return ClassroomActivityArgs(
                requireNotNull(BundleCompat.getParcelable(bundle, "classroom", ClassroomClass::class.java)) {
                    "Required argument \"classroom\" is missing"
                }
            )
        }
    }
}
