package app.exercise.common

import app.userprogress.UserProgressRepository

/** When an evaluation ends, the learner's progress is fetched again from [repository], if there is one. */
class RefreshUserProgressAction(
    private val repository: UserProgressRepository?,
    private val kind: Int
) : suspend (Throwable?) -> Unit {
    override suspend fun invoke(cause: Throwable?) {
        repository?.refresh()
    }
}
