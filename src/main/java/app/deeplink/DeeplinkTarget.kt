package app.deeplink

/**
 * The screens a deep link leads to: [WELCOME] for a user not signed in, else the dashboard tab or
 * the shop. A navigation link names one by its lower-case name.
 */
enum class DeeplinkTarget {
    WELCOME,
    LEARN,
    PRACTICE,
    CLASSROOM,
    SHOP,
}
