/*
 * Carries the one required ExpressionListType argument to and from an Android Bundle under the key
 * "type". toBundle and fromBundle must agree on both that key and the storage form. The value is
 * written as Parcelable when the type implements it, otherwise as Serializable. It is read back
 * untyped and cast. Both directions throw if the type is neither.
 */
package expressionlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import java.io.Serializable

data class ExpressionListActivityArgs(
    val type: ExpressionListType
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; an
        // enum class is Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
            bundle.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
            bundle.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ExpressionListType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpressionListActivityArgs {
            // The class loader is set before reading so a Parcelable value can be unmarshalled
            // into the app's own class.
            bundle.setClassLoader(ExpressionListActivityArgs::class.java.classLoader)
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ExpressionListType::class.java) && !Serializable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
                throw UnsupportedOperationException(ExpressionListType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("DEPRECATION")
            val type = bundle.get("type") as ExpressionListType?
            if (type == null) {
                throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            }
            return ExpressionListActivityArgs(type)
        }
    }
}
