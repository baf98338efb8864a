package evaluationdata

/** A chosen option [id]; [payload] is the question, gap or item it answers, -1 if there is only one. */
data class UserAnswer(val payload: Long, val id: Long)
