package login

import android.app.Activity
import android.content.Intent

/** An OpenID Connect sign-in by authorization code (the DKT identity provider). */
interface OpenIdService {

    /** Releases the browser connection; the next call opens a new one. */
    fun dispose()

    /**
     * Reads the issuer's configuration and opens its sign-in page, whose answer comes back to the
     * app as an intent. Returns once the page is opened.
     */
    suspend fun authorize(activity: Activity, loginHint: String?)

    /** Exchanges the authorization code the answer [intent] holds for the ID token. */
    suspend fun exchangeAuthorizationCode(activity: Activity, intent: Intent): String
}
