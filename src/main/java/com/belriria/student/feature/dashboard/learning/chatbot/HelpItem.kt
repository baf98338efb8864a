package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.HelpAction

/** A row of the chatbot's help panel; [viewType] picks its layout. */
sealed class HelpItem(val id: String, private val viewType: Int) {
    fun getItemViewType() = viewType

    /** A help action under [label]'s text; with [suggestion], a reply the learner may send instead of the action. */
    class Entry(id: String, val label: HelpAction, val suggestion: String? = null) : HelpItem(id, 0)

    /** Shown while the panel has no entries. */
    class Header(id: String) : HelpItem(id, 1)
}
