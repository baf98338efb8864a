package com.belriria.student.feature.onboarding

import android.os.Bundle
import androidx.annotation.IdRes

/** Where the onboarding goes next; OnboardingActivity carries it out. */
sealed class OnboardingNavigation {
    /** A screen of the onboarding graph, by its destination id, with its arguments. */
    data class Screen(@IdRes val destinationId: Int, val arguments: Bundle? = null) : OnboardingNavigation()

    /** The dashboard, opened at its [destination] (0: its start screen); the onboarding ends. */
    data class Dashboard(val destination: Int = 0) : OnboardingNavigation()
}
