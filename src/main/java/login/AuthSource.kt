package login

/** The screen a provider's login was started from. */
enum class AuthSource {
    SHOP,
    SETTINGS,
}
