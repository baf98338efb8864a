/*
 * A new AES cipher in CBC mode with PKCS5 padding on each call.
 */
package app.di

import dagger.internal.Factory
import javax.crypto.Cipher

class CipherProvider(
    private val module: CryptoModule
) : Factory<Cipher> {
    override fun get(): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
}
