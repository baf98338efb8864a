package login

/**
 * Wrapper class for [AuthenticatorImpl].
 */
class AuthenticatorHolder(val authenticator: AuthenticatorImpl)
