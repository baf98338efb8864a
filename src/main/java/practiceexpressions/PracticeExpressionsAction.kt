package practiceexpressions

import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType

/** One-off requests of the vocabulary page to its fragment. */
sealed class PracticeExpressionsAction {
    data class OpenExpressionList(val type: ExpressionListType) : PracticeExpressionsAction()
    data object ShowExpressionStrengthInfo : PracticeExpressionsAction()
    /** The first tooltip of the practice tab, on the pager, then the one on the vocabulary strength. */
    data object ShowPagerTooltip : PracticeExpressionsAction()
    data object ShowVocabularyStrengthTooltip : PracticeExpressionsAction()
}
