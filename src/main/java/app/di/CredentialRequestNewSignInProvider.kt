/*
 * Wraps the Sign in with Google option in a new GetCredentialRequest on each get(). The request
 * carries that one option and nothing else.
 */
package app.di

import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import javax.inject.Provider
import dagger.internal.Factory

class CredentialRequestNewSignInProvider(
    private val module: AppModule,
    private val optionProvider: Provider<GetSignInWithGoogleOption>
) : Factory<GetCredentialRequest> {
    override fun get(): GetCredentialRequest =
        GetCredentialRequest.Builder().addCredentialOption(optionProvider.get()).build()
}
