/*
 * Builds the DKT OpenID login service from two string providers.
 */
package login

import dagger.internal.Factory
import javax.inject.Provider

class OpenIdLoginServiceImplFactory(
    private val dktRedirectUriProvider: Provider<String>,
    private val issuerUriProvider: Provider<String>
) : Factory<OpenIdLoginServiceImpl> {
    /**
     * The constructor takes the issuer URI first and the redirect URI second, the reverse of this
     * factory's own parameter order.
     */
    override fun get(): OpenIdLoginServiceImpl = OpenIdLoginServiceImpl(issuerUriProvider.get(), dktRedirectUriProvider.get())
}
