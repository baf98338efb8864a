package flashcard

/** One-off actions of a flash card (and of the flash cards pager) to its screen. */
sealed interface FlashCardAction {
    /** The card is done: a sheet holding it closes, the pager tells the lesson it is closed. */
    data object Close : FlashCardAction
}
