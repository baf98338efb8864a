package api

/** The app was started on the install [appInstanceId]. */
data class AppStartDto(val appInstanceId: String)

/** The app was in the foreground for [seconds]. */
data class AppTimeDto(val appInstanceId: String, val seconds: Long)

/** [seconds] of learning time spent since the last report. */
data class LearningTimeDto(val seconds: Long)

/** Learning time used today; [remainingSeconds] is null where time is not limited (pro users). */
data class LearningTimeStatusDto(val usedSeconds: Long, val remainingSeconds: Long?)
