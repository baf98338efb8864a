package login

import android.content.Context
import androidx.credentials.CredentialManager

/** Hands out the Credential Manager bound to the screen that asks for a credential. */
class CredentialManagerProvider {
    fun get(context: Context): CredentialManager = CredentialManager.create(context)
}
