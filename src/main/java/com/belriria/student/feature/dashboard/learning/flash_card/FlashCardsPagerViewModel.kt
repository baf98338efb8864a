package com.belriria.student.feature.dashboard.learning.flash_card

import base.BaseView
import com.belriria.student.model.learning.expression.Expression

/** What the flash cards pager needs of its view model. */
interface FlashCardsPagerViewModel : BaseView {
    fun updateExpressions(expressions: List<Expression>, isOnboardingLesson: Boolean)

    /** Called when the pager stops, so the next visit opens on the next card. */
    fun showNextCard()

    fun setPosition(position: Int)
}
