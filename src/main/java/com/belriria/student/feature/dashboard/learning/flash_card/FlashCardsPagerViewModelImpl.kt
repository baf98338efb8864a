package com.belriria.student.feature.dashboard.learning.flash_card

import audio.AudioPlayer
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import com.belriria.student.model.learning.expression.Expression
import crashlytics.CrashlyticsLogger
import flashcard.FlashCardAction
import state.ObservableValue
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

/**
 * The flash cards pager: the lesson's expressions, the one on the current page ([expressionId],
 * which its card plays) and which of them are favourites. Its cards share it.
 */
class FlashCardsPagerViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val audioPlayer: AudioPlayer,
    private val vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository), FlashCardsPagerViewModel {

    /** Which of the pager's expressions are favourites, by expression id. */
    data class ExpressionsFavouriteState(val favouriteIds: Set<Long>)

    override val actions: ActionChannel<FlashCardAction> = actionChannel(this)
    override val expressions = ObservableValue<List<Expression>>(emptyList())
    override val expressionId = ObservableValue(NO_EXPRESSION)
    override val isFavourite = ObservableValue(false)
    override val isLoading = ObservableValue(true)
    override var expressionsFavouriteState = ExpressionsFavouriteState(emptySet())
        private set

    private var position = 0

    /** With [replace], the pager starts again at the first card; else it stays on its card. */
    override fun updateExpressions(expressions: List<Expression>, replace: Boolean) {
        if (!replace && !isLoading.value && this.expressions.value == expressions) return
        this.expressions.value = expressions
        expressionsFavouriteState = ExpressionsFavouriteState(expressions.filter { it.isFavourite }.map { it.id }.toSet())
        isLoading.value = false
        setPosition(if (replace) 0 else position.coerceAtMost(expressions.lastIndex).coerceAtLeast(0))
    }

    override fun setPosition(position: Int) {
        val expression = expressions.value.getOrNull(position) ?: return
        this.position = position
        expressionId.value = expression.id
        isFavourite.value = expression.id in expressionsFavouriteState.favouriteIds
    }

    /** Every card loads its expression again, and the current one plays. */
    override fun refresh() {
        expressionId.value = NO_EXPRESSION
        setPosition(position)
    }

    /** A card turns over, with a tap the learner feels. */
    override fun flipCard() {
        vibrator.vibrate(VibrationType.TAP)
    }

    /** The pager is left: its sound stops, and it stays on its card. */
    override fun showNextCard() {
        audioPlayer.stop()
    }

    override fun toggleFavourite(expression: Expression) {
        val ids = expressionsFavouriteState.favouriteIds
        expressionsFavouriteState = ExpressionsFavouriteState(if (expression.id in ids) ids - expression.id else ids + expression.id)
        if (expression.id == expressionId.value) isFavourite.value = expression.id in expressionsFavouriteState.favouriteIds
    }

    override fun close() {
        actions.send(FlashCardAction.Close)
    }

    companion object {
        /** The [expressionId] while no card is current. */
        const val NO_EXPRESSION = -1L
    }
}
