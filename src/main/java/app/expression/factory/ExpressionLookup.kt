package app.expression.factory

import kotlin.coroutines.Continuation

/** The jobs of the transcript's expression lookup. */
object ExpressionLookup {
    /** Tries the lookup again with the same timeout; [completion] is unused, as the job starts anew. */
    class TryGetExpressionJob(
        private val viewModel: LessonTranscriptViewModel,
        private val timeoutMillis: Long,
        completion: Continuation<*>?,
    ) : suspend (Throwable) -> Unit {
        override suspend fun invoke(error: Throwable) {
            viewModel.tryGetExpression(timeoutMillis)
        }
    }
}
