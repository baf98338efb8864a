/*
 * Describes a navigation action that reopens the language chooser screen from itself and carries
 * the chosen mode. `actionId` gives the destination, and `arguments` builds a fresh Bundle on
 * every read. That Bundle holds the mode under the "mode" key, which
 * `LanguageChooserFragmentArgs.fromBundle` reads back.
 */
package app.languagechooser

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.belriria.student.R
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import java.io.Serializable

data class ActionLanguageChooserFragmentSelf(
    val mode: LanguageChooserMode,
) : NavDirections {

    override val actionId: Int = R.id.action_languageChooserFragment_self

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a mode type that implements both interfaces is
            // written with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LanguageChooserMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(LanguageChooserMode::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

}
