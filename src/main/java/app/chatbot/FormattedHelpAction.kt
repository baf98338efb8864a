package app.chatbot

/**
 * A help action whose label was formatted on the device. With [showForever] it stays after use.
 */
class FormattedHelpAction(
    text: String,
    action: ChatControlAction,
    val showForever: Boolean
) : HelpAction(text, action)
