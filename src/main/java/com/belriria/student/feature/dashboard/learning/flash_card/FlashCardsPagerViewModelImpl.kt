package com.belriria.student.feature.dashboard.learning.flash_card

/** The flash cards pager's view model (its behaviour comes with the pager screen). */
class FlashCardsPagerViewModelImpl {
    /** Which of the pager's expressions are favourites, by expression id. */
    data class ExpressionsFavouriteState(val favouriteIds: Set<Long>)
}
