package com.belriria.student.feature.gap

import com.belriria.student.feature.gap.model.ExerciseChatModel
import kotlinx.coroutines.CoroutineScope

/** Makes the gap model of a text whose gaps the learner types or speaks into. */
class ChatbotManagerFactory {
    /** [activateFirstGap]: whether the first gap starts active, ready for the input. */
    fun create(scope: CoroutineScope, sourceText: String, activateFirstGap: Boolean): ExerciseChatModel =
        ExerciseChatModel(scope, sourceText, activateFirstGap)
}
