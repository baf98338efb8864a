package app.choicedialog

/** Which choice dialog button shows its progress indicator. */
enum class LoadingState { NONE, PRIMARY_BUTTON_LOADING, SECONDARY_BUTTON_LOADING }
