/*
 * Builds a new GetGoogleIdOption on each get(), with setFilterByAuthorizedAccounts on and the
 * server client ID read from string resources.
 */
package app.di

import com.belriria.student.R
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import dagger.internal.Factory

class CredentialOptionAuthorizedProvider(
    private val module: AppModule
) : Factory<GetGoogleIdOption> {
    /** Google accounts that already signed in to the app. */
    override fun get(): GetGoogleIdOption = GetGoogleIdOption.Builder()
        .setFilterByAuthorizedAccounts(true)
        .setServerClientId(module.application.getString(R.string.google_server_client_id))
        .build()
}
