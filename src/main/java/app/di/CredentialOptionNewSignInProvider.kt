package app.di

import com.belriria.student.R
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import dagger.internal.Factory

class CredentialOptionNewSignInProvider(
    private val module: AppModule
) : Factory<GetSignInWithGoogleOption> {
    /** The Sign in with Google button's flow, for any account. */
    override fun get(): GetSignInWithGoogleOption =
        GetSignInWithGoogleOption.Builder(module.application.getString(R.string.google_server_client_id)).build()
}
