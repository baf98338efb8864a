/*
 * Builds a Google login service from a credential manager provider and two credential requests.
 */
package login

import androidx.credentials.GetCredentialRequest
import dagger.internal.Factory
import javax.inject.Provider

class GoogleLoginServiceImplFactory(
    private val credentialManagerProvider: Provider<CredentialManagerProvider>,
    private val requestForAuthorizedAccountProvider: Provider<GetCredentialRequest>,
    private val requestForNewSignInProvider: Provider<GetCredentialRequest>
) : Factory<GoogleLoginServiceImpl> {
    /**
     * Each get() builds a new service, passing the authorized-account request before the
     * new-sign-in request.
     */
    override fun get(): GoogleLoginServiceImpl = GoogleLoginServiceImpl(
        credentialManagerProvider.get(), requestForAuthorizedAccountProvider.get(), requestForNewSignInProvider.get()
    )
}
