package dto

import com.belriria.student.model.learning.lesson.SkillType
import expression.ExpressionDto

/** Finishing run [sessionId] of a lesson. */
data class LessonFinishDto(val sessionId: String)

/** What finishing a lesson earned, worked out from the answers given in its run. */
data class LessonResultDto(
    val stars: Int,
    val collectedXP: Int,
    val totalAnswers: Int,
    val correctAnswers: Int,
    val solutionPercentage: Int,
    val skillTypes: List<SkillType>,
    val expressions: List<ExpressionDto>,
    val recommendedLevel: Int?,
    val recommendedLevelTitle: String?,
    val recommendedLevelSubTitle: String?,
    val showInAppReview: Boolean
)
