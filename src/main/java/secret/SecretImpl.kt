package secret

import crashlytics.CrashlyticsLogger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Holds the cipher parts of [Secret]; see there. */
class SecretImpl(
    private val cipher: Cipher,
    private val initVector: IvParameterSpec,
    private val key: SecretKeySpec,
    private val crashlytics: CrashlyticsLogger
) : Secret
