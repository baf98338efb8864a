package app.userprogress

/** The learner's progress as the backend counts it. */
interface UserProgressRepository {
    /** Fetches the progress again after an answer may have changed it. */
    suspend fun refresh()
}
