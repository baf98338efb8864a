package app.chatbot

/**
 * What a message asks the chatbot to do besides answering text. Some are answered on the device
 * (the tutorial parts, the goal and progress outros), the rest go to the server.
 */
enum class ChatControlAction {
    CONTINUE,
    CLOSE,
    RESTART,
    START_CONVERSATION,
    GOALS_REACHED,
    MAX_PROGRESS_REACHED,
    GOALS_AND_PROGRESS_REACHED,
    SHOW_FEATURE_TUTORIAL_FIRST_PART,
    SHOW_FEATURE_TUTORIAL_SECOND_PART,
    SHOW_GOALS_TUTORIAL
}
