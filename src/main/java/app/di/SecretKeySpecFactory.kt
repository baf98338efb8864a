/*
 * Builds an AES SecretKeySpec from the injected key string's UTF-8 bytes. AES ciphers accept only
 * 16, 24 or 32 such bytes.
 */
package app.di

import dagger.internal.Factory
import javax.crypto.spec.SecretKeySpec
import javax.inject.Provider

class SecretKeySpecFactory(
    private val module: CryptoModule,
    private val decryptKeyProvider: Provider<String>
) : Factory<SecretKeySpec> {
    override fun get(): SecretKeySpec = SecretKeySpec(decryptKeyProvider.get().toByteArray(charset = Charsets.UTF_8), "AES")
}
