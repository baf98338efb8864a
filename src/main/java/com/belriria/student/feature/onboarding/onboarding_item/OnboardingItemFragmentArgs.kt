/*
 * Carries a picker step in and out of a fragment's arguments under the key "step". toBundle and
 * fromBundle must use the same key.
 */
package com.belriria.student.feature.onboarding.onboarding_item

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class OnboardingItemFragmentArgs(val step: OnboardingItemStep) : NavArgs {
    fun toBundle(): Bundle = bundleOf("step" to step)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingItemFragmentArgs {
            // The class loader is set so the parcelled step class can be read back from the
            // bundle.
            bundle.classLoader = OnboardingItemFragmentArgs::class.java.classLoader
            // A missing or unreadable step fails at once instead of leaving the fragment without a
            // step.
            val step = BundleCompat.getParcelable(bundle, "step", OnboardingItemStep::class.java)
                ?: throw IllegalArgumentException("Required argument \"step\" is missing or null")
            return OnboardingItemFragmentArgs(step)
        }
    }
}
