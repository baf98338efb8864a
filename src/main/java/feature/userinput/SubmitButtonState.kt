package feature.userinput

/** What the input's button does now: record speech, send or submit the text, or nothing while disabled. */
enum class SubmitButtonState {
    SR_IDLE,
    SR_STARTED,
    SR_LOADING,
    SEND,
    SEND_DISABLED,
    SUBMIT,
    SUBMIT_DISABLED
}
