package secret

/**
 * The app's hidden OpenAI key material, decrypted with [SecretImpl]'s cipher. That decoding is not
 * rebuilt here (README): nothing reads a value from it.
 */
interface Secret
