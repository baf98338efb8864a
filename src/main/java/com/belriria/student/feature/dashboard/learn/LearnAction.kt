/*
 * Each subclass is one command the fragment's onAction carries out, with data classes holding the
 * index, position, message or id it needs.
 */
package com.belriria.student.feature.dashboard.learn

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.billing.sales.SalesMode
import learn.SectionPosition

/** What the learn tab's view model asks of its screen. */
sealed class LearnAction {
    data class UpdateFabVisibility(val isVisible: Boolean) : LearnAction()
    data class SelectTab(val index: Int) : LearnAction()
    /**
     * index is an adapter position; position CENTER puts the row a third of the list's height
     * down.
     */
    data class ScrollToItem(val index: Int, val position: SectionPosition) : LearnAction()
    /**
     * A null message shows the generic error text.
     */
    data class ShowError(val message: String?) : LearnAction()
    data object OpenLevelInfo : LearnAction()
    data class PromotionCodeRedeemed(val result: PromotionCodeResult) : LearnAction()
    /**
     * Scrolls from the first visible row rather than from a given index.
     */
    data class ScrollToCurrent(val position: SectionPosition) : LearnAction()
    data class RestoreSelectedTab(val index: Int) : LearnAction()
    data object NavigateBack : LearnAction()
    data object DismissInfo : LearnAction()
    data class ShowInfo(val infoType: InfoType) : LearnAction()
    data class OpenSales(val mode: SalesMode) : LearnAction()
    /**
     * Opens only when lessonId matches a loaded lesson row.
     */
    data class OpenLesson(val lessonId: Long) : LearnAction()
}
