package login

import dagger.internal.Factory

/** Provides the [CredentialManagerProvider] the Google sign-in asks for its credentials. */
class CredentialManager : Factory<CredentialManagerProvider> {
    override fun get(): CredentialManagerProvider = CredentialManagerProvider()

    object InstanceHolder {
        private val INSTANCE = CredentialManager()

        @JvmStatic
        fun instance(): CredentialManager = INSTANCE
    }
}
