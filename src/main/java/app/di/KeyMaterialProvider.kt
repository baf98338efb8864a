package app.di

import dagger.internal.Factory

/** Stand-in: the app's hidden key material is not rebuilt here (README), so this refuses. */
class KeyMaterialProvider(
    private val module: CryptoModule
) : Factory<String> {
    override fun get(): String = throw UnsupportedOperationException("The app's hidden key is not available")
}
