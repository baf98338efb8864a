package app.chatbot

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The rows of the chatbot's message list; [viewType] picks each one's layout. */
sealed interface ChatbotItem : ChatItem {
    val viewType: Int
}

/**
 * A text message, the bot's with its [avatar] or the learner's without one; [translation] shows
 * under it once asked for. [showUserInput] makes the message answerable by a tap.
 */
data class ChatbotTextItem(
    override val id: String,
    val text: String,
    val avatar: String?,
    val showUserInput: Boolean = false,
    val translation: String? = null
) : ChatbotItem, ChatMessageItem {
    override val viewType get() = 0
    override val messageId get() = id
    override val isClickable get() = avatar != null
}

data class ChatbotImageItem(override val id: String, val image: String?, val avatar: String?) : ChatbotItem {
    override val viewType get() = 1
}

/** The learner's message as it is judged: [feedback] is null until there is one. */
data class ChatbotFeedbackItem(
    override val id: String,
    val text: String,
    val feedback: Feedback? = null
) : ChatbotItem, SuggestionItem {
    override val viewType get() = 2
    override val suggestionId get() = id

    data class Feedback(
        @DrawableRes val background: Int,
        @DrawableRes val icon: Int,
        @StringRes val text: Int,
        @ColorRes val textColor: Int,
        val animate: Boolean
    )
}

/** Shown while the bot writes its next message. */
data class ChatbotTypingItem(override val id: String) : ChatbotItem {
    override val viewType get() = 3
}

/** The goals reached so far as dashes: [step] of them, the last one drawn in when [visible]. */
data class ChatbotProgressItem(override val id: String, val step: Int, val visible: Boolean) : ChatbotItem {
    override val viewType get() = 4
}

/** The chatbot's picture over the situation, at the start of the chat. */
data class ChatbotAvatarItem(override val id: String, val avatar: String?) : ChatbotItem {
    override val viewType get() = 5
}

/** A bot message with a speaker icon that plays it aloud: a mini exercise's title, with the [options] to pick. */
data class ChatbotBotTtsItem(
    override val id: String,
    val text: String,
    val avatar: String?,
    val options: List<ChatbotExerciseOption>
) : ChatbotItem {
    override val viewType get() = 6
}
