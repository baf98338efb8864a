/*
 * Holds the expression list type, the only argument of the expression list screen, and converts it
 * to and from a Bundle under the key "type". toBundle stores it as Parcelable when its class is
 * one, otherwise as Serializable.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import java.io.Serializable

data class ExpressionListFragmentArgs(
    val type: ExpressionListType
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                ExpressionListType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpressionListFragmentArgs {
            // The class loader is set before reading so that a Parcelable type class from the app
            // can be unmarshalled from the bundle.
            bundle.classLoader = ExpressionListFragmentArgs::class.java.classLoader

            // fromBundle throws at the first failing check, in this order: a missing key, a type
            // class that is neither Parcelable nor Serializable, then a stored null. Enums pass
            // the second check because Java enums are Serializable.
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(ExpressionListType::class.java) &&
                !Serializable::class.java.isAssignableFrom(ExpressionListType::class.java)) {
                throw UnsupportedOperationException(
                    ExpressionListType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            val type = bundle.get("type") as ExpressionListType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")

            return ExpressionListFragmentArgs(type)
        }
    }
}
