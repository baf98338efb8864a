package dto

import api.SalesInfoDto
import api.toModel
import app.lesson.mapping.LessonEvaluation
import com.belriria.student.model.learning.lesson.SkillType
import com.belriria.student.model.user.User
import expression.ExpressionDto
import expression.toExpression

/** Finishing run [sessionId] of a lesson. */
data class LessonFinishDto(val sessionId: String)

/**
 * What finishing a lesson earned, worked out from the answers given in its run; learners without pro
 * also get the current [salesInfo].
 */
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
    val showInAppReview: Boolean,
    val salesInfo: SalesInfoDto?
)

fun LessonResultDto.toModel(user: User) = LessonEvaluation(
    stars = stars,
    collectedXP = collectedXP,
    user = user,
    totalAnswers = totalAnswers,
    correctAnswers = correctAnswers,
    solutionPercentage = solutionPercentage,
    skillTypes = skillTypes,
    expressions = expressions.map { it.toExpression(it.isFavourite == true) },
    recommendedLevel = recommendedLevel,
    recommendedLevelSubTitle = recommendedLevelSubTitle,
    recommendedLevelTitle = recommendedLevelTitle,
    showInAppReview = showInAppReview,
    salesInfo = salesInfo?.toModel()
)
