/*
 * The flash cards pager's contract: setPosition and updateExpressions move expressionId, which the
 * cards follow, and actions carry Close to the screen.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

import actions.ActionsProvider
import base.BaseView
import com.belriria.student.model.learning.expression.Expression
import flashcard.FlashCardAction
import state.ObservableValue

interface FlashCardsPagerViewModel : BaseView, ActionsProvider<FlashCardAction> {
    fun setPosition(position: Int)
    fun refresh()
    fun flipCard()
    fun showNextCard()
    fun toggleFavourite(expression: Expression)
    /**
     * With replace the pager goes back to card 0; otherwise an unchanged, already loaded list is
     * ignored and the position is clamped into the new list.
     */
    fun updateExpressions(expressions: List<Expression>, replace: Boolean)
    fun close()

    val isFavourite: ObservableValue<Boolean>
    val expressionId: ObservableValue<Long>
    val isLoading: ObservableValue<Boolean>
    val expressions: ObservableValue<List<Expression>>
    val expressionsFavouriteState: FlashCardsPagerViewModelImpl.ExpressionsFavouriteState
}
