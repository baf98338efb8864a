package com.belriria.student.feature.dashboard.learning.chatbot

import base.BaseView

/**
 * What the chatbot screen needs of its view model. The members whose types (chat state, message and
 * help items, special characters, touch and result callbacks) are not built yet come with them.
 */
interface ChatbotViewModel : BaseView {
    /** Called once the help list has been laid out, so the help panel can be given its height. */
    fun setRequiredHelpViewsHeight()

    /** Opens the fallback help when the help list came up empty. */
    fun openFallbackHelp()

    fun onChatTouched()

    /** A link in a bot message was tapped; [url] is already decoded. */
    fun onLinkClicked(url: String)

    fun onResume()

    fun onPause()
}
