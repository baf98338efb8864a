/*
 * Obtains a Google ID token through Credential Manager and exposes it as a single-value flow.
 * signIn first runs the authorized-account request, and only a NoCredentialException from it
 * triggers the second, new sign-in request. Both results go through the same parser, which accepts
 * only a Google ID token custom credential and returns its token string. The Credential Manager
 * instance is taken from the provider on each call, for the given activity, and
 * clearCredentialState resets stored state through that same provider.
 */
package login

import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.NoCredentialException
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Uses Credential Manager to retrieve the user's Google account.
 * If there is no authorized account, attempts to sign in with a new account on the device.
 */
class GoogleLoginServiceImpl(
        private val credentialManagerProvider: CredentialManagerProvider,
        private val requestForAuthorizedAccount: GetCredentialRequest,
        private val requestForNewSignIn: GetCredentialRequest,
) : GoogleLoginService {

    /**
     * The flow is cold, so nothing is requested until it is collected. Each collection repeats the
     * whole sequence and either emits exactly one token or throws to the collector.
     */
    override fun signIn(activity: Activity): Flow<String> {
        return flow {
            val credentialManager = credentialManagerProvider.get(activity)
            val idToken = try {
                authenticateWithAuthorizedAccount(activity, credentialManager)
            } catch (e: NoCredentialException) {
                authenticateWithNewSignIn(activity, credentialManager)
            }
            emit(value = idToken)
        }
    }

    /**
     * Runs the injected request for accounts already authorized; signIn expects a
     * NoCredentialException from here when no such account is available.
     */
    private suspend fun authenticateWithAuthorizedAccount(
            activity: Activity,
            credentialManager: CredentialManager,
    ): String {
        // Authenticate with an authorized account.
        val result = credentialManager.getCredential(activity, requestForAuthorizedAccount)
        return parseGoogleIdTokenCredential(result.credential, tag = "Auth with new authorized account")
    }

    /**
     * Runs the second injected request and is reached only from signIn's fallback branch.
     */
    private suspend fun authenticateWithNewSignIn(
            activity: Activity,
            credentialManager: CredentialManager,
    ): String {
        // Used when there is no authorized Google account to sign in with.
        val result = credentialManager.getCredential(activity, requestForNewSignIn)
        return parseGoogleIdTokenCredential(result.credential, tag = "Auth with new Sign-In")
    }

    /**
     * Clears the stored credential state.
     */
    override suspend fun clearCredentialState(activity: FragmentActivity) {
        // A manager is fetched on each call, so this does not depend on an earlier signIn.
        val credentialManager = credentialManagerProvider.get(activity)
        credentialManager.clearCredentialState(
                request = ClearCredentialStateRequest(),
        )
    }

    /**
     * Accepts only a CustomCredential whose type is the Google ID token type and returns its token
     * string. Every other credential fails with IllegalArgumentException, whose message names the
     * tag and the unexpected type.
     */
    private fun parseGoogleIdTokenCredential(credential: Credential, tag: String): String {
        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                val data = credential.data
                // Reads the ID token credential fields from the credential bundle.
                val googleIdTokenCredential = try {
                    val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                    val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                    val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                    val familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                    val givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                    // API 33 added the class-typed getParcelable, while older releases only have
                    // the untyped overload, so this branch picks by SDK level. A missing entry
                    // gives null.
                    val profilePictureUri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelable(
                                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                                Uri::class.java
                        )
                    } else {
                        data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                    }
                    val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                    GoogleIdTokenCredential(
                            id!!,
                            idToken!!,
                            displayName,
                            familyName,
                            givenName,
                            profilePictureUri,
                            phoneNumber
                    )
                } catch (e: Exception) {
                    throw GoogleIdTokenParsingException(e)
                }
                // Only the token string leaves this method; the other parsed fields are dropped.
                return googleIdTokenCredential.idToken
            } else {
                // Catch any unrecognized custom credential type here.
                throw IllegalArgumentException("Unexpected custom credential type at Google $tag: ${credential.type}")
            }
        } else {
            // Catch any unrecognized credential type here.
            throw IllegalArgumentException("Unexpected credential type at Google $tag: ${credential.javaClass.simpleName}")
        }
    }
}
