package app.di

/** The module of the cipher parts behind [secret.Secret]. */
class CryptoModule
