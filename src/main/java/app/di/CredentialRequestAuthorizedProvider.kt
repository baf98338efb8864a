/*
 * Wraps the authorized-accounts Google ID option in a GetCredentialRequest. A new request is built
 * on each get(), holding that single option.
 */
package app.di

import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import javax.inject.Provider
import dagger.internal.Factory

class CredentialRequestAuthorizedProvider(
    private val module: AppModule,
    private val optionProvider: Provider<GetGoogleIdOption>
) : Factory<GetCredentialRequest> {
    override fun get(): GetCredentialRequest =
        GetCredentialRequest.Builder().addCredentialOption(optionProvider.get()).build()
}
