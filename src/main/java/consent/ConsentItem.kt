/*
 * Pairs a Firebase consent type with the learner's granted flag, and looks up the title string for
 * that type.
 */
package consent

import androidx.annotation.StringRes
import com.belriria.student.R
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType

/** A consent-mode choice of the learner: whether the analytics may use [type]. */
data class ConsentItem(val type: ConsentType, val isGranted: Boolean) {
    /**
     * The when has no else branch, so it must name every ConsentType, and a new entry in the
     * library stops this from compiling.
     */
    @get:StringRes
    val titleRes: Int
        get() = when (type) {
            ConsentType.ANALYTICS_STORAGE -> R.string.consent_analytics_storage
            ConsentType.AD_STORAGE -> R.string.consent_ad_storage
            ConsentType.AD_USER_DATA -> R.string.consent_ad_user_data
            ConsentType.AD_PERSONALIZATION -> R.string.consent_ad_personalization
        }
}
