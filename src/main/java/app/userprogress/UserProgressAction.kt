package app.userprogress

import com.belriria.student.model.billing.sales.SalesMode

/** What the user progress summary asks of its screen, in the order of its level animation. */
sealed class UserProgressAction {
    data object RequestReview : UserProgressAction()
    data object StartLevelAnimation : UserProgressAction()
    data object ShowLevelUpText : UserProgressAction()

    /** The ring shows [levelUpRatio] (0 to 1) of the way to the next level; [isLevelUp] after a level up. */
    data class LevelUpProgress(val levelUpRatio: Float, val isLevelUp: Boolean) : UserProgressAction()
    data object Done : UserProgressAction()
    data object Close : UserProgressAction()
    data class ShowSales(val mode: SalesMode) : UserProgressAction()
}
