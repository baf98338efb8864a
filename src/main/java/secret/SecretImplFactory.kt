/*
 * Dagger factory that gives each get() a new SecretImpl, built from the cipher, initialization
 * vector, key and crash logger that its providers supply at that call.
 */
package secret

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Provider

class SecretImplFactory(
    private val cipherProvider: Provider<Cipher>,
    private val initVectorProvider: Provider<IvParameterSpec>,
    private val keyProvider: Provider<SecretKeySpec>,
    private val crashlyticsProvider: Provider<CrashlyticsLogger>
) : Factory<SecretImpl> {
    override fun get(): SecretImpl =
        SecretImpl(cipherProvider.get(), initVectorProvider.get(), keyProvider.get(), crashlyticsProvider.get())
}
