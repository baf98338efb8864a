package flashcard

/**
 * The card selected in its parent (the pager's current page) loads its expression again, so its
 * star is current; the other cards keep theirs.
 */
internal fun loadSelectedExpression(shouldPlay: Boolean, expressionId: Long, viewModel: FlashCardViewModelImpl) {
    if (viewModel.expression.value?.id == expressionId) viewModel.loadExpression(expressionId, showAnimation = shouldPlay)
}

/** The shown card loads its expression again, e.g. for a star changed elsewhere. */
internal fun refreshFlashCardData(viewModel: FlashCardViewModelImpl) = viewModel.refreshExpression()
