/*
 * Describes the navigation move with action id action_practiceFragment_to_rendaToFragment and
 * builds a new Bundle holding its mode each time arguments is read. A runtime check on the
 * RendaToMode class chooses whether the mode is written as Parcelable or Serializable. equals and
 * hashCode compare only the mode, so two instances with equal modes are interchangeable.
 */
package practice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belriria.student.R
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import java.io.Serializable

/**
 * Navigation directions carrying one RendaToMode argument under the key "mode".
 */
class RendaToFragmentAction(mode: RendaToMode.SelectLevel) : NavDirections {
    /**
     * The mode is held as the general RendaToMode, although only SelectLevel can be passed in.
     */
    private val mode: RendaToMode = mode

    override val actionId: Int = R.id.action_practiceFragment_to_rendaToFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // If RendaToMode implements neither interface, every read of arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(RendaToMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RendaToMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(RendaToMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RendaToFragmentAction) return false

        if (this.mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "ActionPracticeFragmentToRendaToFragment(mode=$mode)"
    }
}
