/*
 * Carries one lesson evaluation as an immutable data value; every field except showInAppReview may
 * be null, so each reader must handle absent values.
 */
package app.lesson.mapping

import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.SkillType
import com.belriria.student.model.user.User

/**
 * Being a data class, it compares by field values and copy() can change single fields.
 */
data class LessonEvaluation(
    val stars: Int?,
    val collectedXP: Int?,
    val user: User?,
    val totalAnswers: Int?,
    val correctAnswers: Int?,
    val solutionPercentage: Int?,
    val skillTypes: List<SkillType>?,
    val expressions: List<Expression>?,
    val recommendedLevel: Int?,
    val recommendedLevelSubTitle: String?,
    val recommendedLevelTitle: String?,
    val showInAppReview: Boolean,
    val salesInfo: SalesInfo?,
)
