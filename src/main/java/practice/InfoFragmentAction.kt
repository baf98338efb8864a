/*
 * Describes the navigation move with action id action_practiceFragment_to_infoFragment4 and builds
 * a new Bundle holding its InfoType under the key "infoType" each time arguments is read. A
 * runtime check on the InfoType class chooses whether the value is written as Parcelable or
 * Serializable. equals and hashCode compare only that value, so two instances with equal infoType
 * are interchangeable.
 */
package practice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.R
import com.belriria.student.feature.billing.info.InfoType
import java.io.Serializable

class InfoFragmentAction(infoType: InfoType.ExpressionStrength) : NavDirections {
    /**
     * The value is held as the general InfoType, although the constructor only accepts an
     * ExpressionStrength.
     */
    private val infoType: InfoType = infoType

    override val actionId: Int = R.id.action_practiceFragment_to_infoFragment4

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // If InfoType implements neither interface, every read of arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(InfoType::class.java)) {
                result.putParcelable("infoType", this.infoType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InfoType::class.java)) {
                result.putSerializable("infoType", this.infoType as Serializable)
            } else {
                throw UnsupportedOperationException(InfoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoFragmentAction) return false

        if (this.infoType != other.infoType) return false

        return true
    }

    override fun hashCode(): Int {
        return infoType.hashCode()
    }

    override fun toString(): String {
        return "ActionPracticeFragmentToInfoFragment4(infoType=$infoType)"
    }
}
