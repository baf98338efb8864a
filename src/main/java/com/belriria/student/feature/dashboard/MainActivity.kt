package com.belriria.student.feature.dashboard

/** How other screens open the main screen, DashboardActivity, by its intent action. */
object MainActivity {
    const val MAIN_ACTIVITY_ACTION = "com.belriria.student.MAIN_ACTIVITY"

    /** The destination to open: the argument "destination" of [dashboard.DashboardActivityArgs]. */
    const val EXTRA_DESTINATION_ID = "destination"
}
