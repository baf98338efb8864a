/*
 * Assembles the Authenticator from the user repository, the identity services and device details.
 */
package app.di

import dagger.internal.Factory
import javax.inject.Provider
import login.Authenticator
import login.AuthenticatorImpl
import login.GoogleLoginService
import login.OpenIdLoginServiceImpl
import user.UserRepository

class SocialAuthenticatorFactory(
    private val module: AppModule,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val dktIdentityProvider: Provider<OpenIdLoginServiceImpl>,
    private val currentLanguageCodeProvider: Provider<String>,
    private val androidIdProvider: Provider<String>,
    private val deviceNameProvider: Provider<String>,
    private val googleLoginServiceProvider: Provider<GoogleLoginService>
) : Factory<Authenticator> {
    /**
     * Every dependency is resolved once here except the language code, whose provider is passed on
     * as is, so AuthenticatorImpl can read the current language whenever it needs it rather than
     * the value at construction.
     */
    override fun get(): Authenticator = AuthenticatorImpl(
        userRepositoryProvider.get(), dktIdentityProvider.get(), currentLanguageCodeProvider,
        androidIdProvider.get(), deviceNameProvider.get(), googleLoginServiceProvider.get()
    )
}
