/*
 * Matches the (request key, bundle) shape of a fragment result listener and ignores the request
 * key.
 */
package languagecorrection

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionResult

/** Hands the language correction's result, sent under "LANGUAGE_CORRECTION", to [onResult]. */
class LanguageCorrectionResultListener(
    private val onResult: (LanguageCorrectionResult) -> Unit,
    private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A bundle without that key, or holding another type under it, yields null, and then
        // onResult isn't called.
        BundleCompat.getParcelable(bundle, "LANGUAGE_CORRECTION", LanguageCorrectionResult::class.java)?.let(onResult)
    }
}
