package feature.userinput

/** Which hint the input shows: type the answer, or the recognizer is listening. */
enum class TextInputMode {
    TYPE_ANSWER,
    SR_LISTENING
}
