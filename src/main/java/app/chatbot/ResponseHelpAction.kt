package app.chatbot

/**
 * A help action the server sent with its reply.
 */
class ResponseHelpAction(
    text: String,
    action: ChatControlAction
) : HelpAction(text, action)
