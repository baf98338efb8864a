/*
 * Provides the conversation guide's texts: the implementation maps four fixed string resources to
 * items in reading order.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide

import base.BaseView
import base.BaseViewModel
import com.belriria.student.R
import crashlytics.CrashlyticsLogger
import user.UserRepository

interface ConversationGuideViewModel : BaseView {
    /** The guide's texts, in reading order. */
    val items: List<ConversationGuideItem>
}

class ConversationGuideViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), ConversationGuideViewModel {
    /**
     * Built once per view model; reordering this list reorders the guide's rows.
     */
    override val items = listOf(
        R.string.conversation_guide_answer,
        R.string.conversation_guide_help,
        R.string.conversation_guide_messages,
        R.string.conversation_guide_goals,
    ).map(::ConversationGuideItem)
}
