/*
 * Turns the injected init-vector string into an IvParameterSpec from its UTF-8 bytes, so the byte
 * length, not the character count, sets the IV size.
 */
package app.di

import dagger.internal.Factory
import javax.crypto.spec.IvParameterSpec
import javax.inject.Provider

class IvParameterSpecFactory(
    private val module: CryptoModule,
    private val decryptInitVectorProvider: Provider<String>
) : Factory<IvParameterSpec> {
    override fun get(): IvParameterSpec = IvParameterSpec(decryptInitVectorProvider.get().toByteArray(charset = Charsets.UTF_8))
}
