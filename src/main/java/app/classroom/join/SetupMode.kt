package app.classroom.join

/**
 * How the join screen starts: with a code field to type in, or with the code a deep link brought.
 */
enum class SetupMode {
    DEFAULT,
    PREFILLED_WITH_DEEPLINK
}
