package com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide

import androidx.annotation.StringRes

/** One text of the conversation guide, the string resource [id]. */
data class ConversationGuideItem(@StringRes val id: Int)
