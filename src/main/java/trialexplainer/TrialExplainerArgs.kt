/*
 * Converts the trial explainer's Product argument to and from a Bundle under the key "args".
 * toBundle and fromBundle must use the same key.
 */
package trialexplainer

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belriria.student.model.billing.Product

/** TrialExplainerFragment's arguments: the product whose free trial is explained. */
data class TrialExplainerArgs(
    val args: Product
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("args", args)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrialExplainerArgs {
            // Reads with this class's class loader and the untyped getParcelable, which is
            // deprecated on newer APIs; a missing product throws IllegalArgumentException.
            bundle.classLoader = TrialExplainerArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<Product>("args")
                ?: throw IllegalArgumentException("Required argument \"args\" is missing or null")
            return TrialExplainerArgs(args)
        }
    }
}
