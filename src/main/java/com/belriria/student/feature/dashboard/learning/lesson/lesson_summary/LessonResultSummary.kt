/*
 * Holds a finished lesson's result as a parcelable so it can travel in navigation bundles between
 * the result screens, and copies it from a LessonEvaluation field by field. Nearly every value is
 * nullable, and the result screen shows zero or hides a row when one is missing.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_summary

import android.os.Parcelable
import app.lesson.mapping.LessonEvaluation
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.SkillType
import com.belriria.student.model.user.User
import kotlinx.parcelize.Parcelize

/**
 * The result of a finished lesson as the result screens show it. [recommendedLevel] and its texts
 * come with a placement test only.
 */
@Parcelize
data class LessonResultSummary(
    val stars: Int?,
    val collectedXP: Int?,
    val user: User?,
    val totalAnswers: Int?,
    val correctAnswers: Int?,
    val solutionPercentage: Int?,
    val skillTypes: List<SkillType>?,
    val learnedExpressions: List<Expression>?,
    val recommendedLevel: Int?,
    val recommendedLevelTitle: String?,
    val recommendedLevelSubTitle: String?,
    val salesInfo: SalesInfo?,
    val showInAppReview: Boolean,
    val isPlacementTest: Boolean,
) : Parcelable

/**
 * The evaluation's expressions become learnedExpressions; whether the lesson was a placement test
 * is not part of the evaluation and must be passed in.
 */
fun LessonEvaluation.toResultSummary(isPlacementTest: Boolean) = LessonResultSummary(
    stars = stars,
    collectedXP = collectedXP,
    user = user,
    totalAnswers = totalAnswers,
    correctAnswers = correctAnswers,
    solutionPercentage = solutionPercentage,
    skillTypes = skillTypes,
    learnedExpressions = expressions,
    recommendedLevel = recommendedLevel,
    recommendedLevelTitle = recommendedLevelTitle,
    recommendedLevelSubTitle = recommendedLevelSubTitle,
    salesInfo = salesInfo,
    showInAppReview = showInAppReview,
    isPlacementTest = isPlacementTest,
)
