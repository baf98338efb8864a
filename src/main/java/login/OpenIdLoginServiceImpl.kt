/*
 * Runs an OpenID Connect authorization-code login with AppAuth in two steps. authorize builds the
 * issuer's discovery URL, fetches the configuration and suspends until the continuation handed to
 * DiscoveryCallback is resumed. exchangeAuthorizationCode then reads the authorization response
 * carried in the returned intent, builds a token request from it and suspends until
 * TokenExchangeCallback resumes it with a string. One AuthorizationService is created lazily and
 * shared across calls until dispose releases it.
 */
package login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.Preconditions
import net.openid.appauth.TokenRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONException
import kotlin.coroutines.suspendCoroutine

class OpenIdLoginServiceImpl(
    private val uri: String,
    private val dktRedirectUri: String,
) : OpenIdService {

    /**
     * Created on first use by getAuthorizationService and kept so that repeated token requests
     * reuse it; it is null again after dispose.
     */
    private var authorizationService: AuthorizationService? = null

    /**
     * Clearing the field after disposing makes the next getAuthorizationService call build a new
     * instance instead of returning the disposed one.
     */
    override fun dispose() {
        authorizationService?.dispose()
        authorizationService = null
    }

    override suspend fun authorize(activity: Activity, loginHint: String?) {
        // The coroutine resumes only when the continuation passed to DiscoveryCallback is resumed;
        // nothing in this method resumes it.
        return suspendCoroutine { continuation ->
            val callback = DiscoveryCallback(
                    authorizeCallback = continuation,
                    loginService = this,
                    loginHint = loginHint,
                    activity = activity,
            )
            // Appends the discovery path segments, so an issuer whose path is /auth yields
            // /auth/.well-known/openid-configuration.
            val discoveryUri = Uri.parse(uri)
                .buildUpon()
                .appendPath(".well-known")
                .appendPath("openid-configuration")
                .build()
            Preconditions.checkNotNull(discoveryUri, "openIDConnectDiscoveryUri cannot be null")
            // Fetches the discovery document asynchronously and reports it to the callback
            AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, callback)
        }
    }

    override suspend fun exchangeAuthorizationCode(
            activity: Activity,
            intent: Intent
    ): String {
        Preconditions.checkNotNull(intent, "dataIntent must not be null")
        // The response is read from the intent extra that holds its JSON form, and malformed JSON
        // becomes IllegalArgumentException with the cause attached.
        val parsedResponse: AuthorizationResponse? =
            if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                null
            } else {
                try {
                    AuthorizationResponse.jsonDeserialize(
                        intent.getStringExtra("net.openid.appauth.AuthorizationResponse")!!
                    )
                } catch (e: JSONException) {
                    throw IllegalArgumentException("Intent contains malformed auth response", e)
                }
            }
        // When the extra is absent, parsedResponse is null and this assertion throws
        // NullPointerException.
        val authorizationResponse = parsedResponse!!

        val additionalExchangeParameters: Map<String, String> = emptyMap()
        Preconditions.checkNotNull(
            additionalExchangeParameters,
            "additionalExchangeParameters cannot be null"
        )
        // A response without a code cannot be exchanged, so this fails before any network call is
        // made.
        val authCode = authorizationResponse.authorizationCode
            ?: throw IllegalStateException(
                "authorizationCode not available for exchange request"
            )

        // The token request reuses the original request's configuration, client id, redirect URI,
        // scope and code verifier, so the exchange matches what the authorization step sent.
        val authRequest = authorizationResponse.request
        val builder = TokenRequest.Builder(
                authRequest.configuration,
                authRequest.clientId
        )
            .setGrantType(GrantTypeValues.AUTHORIZATION_CODE)
            .setRedirectUri(authRequest.redirectUri)
            .setScope(authRequest.scope)
            .setAuthorizationCode(authCode)
            .setAdditionalParameters(additionalExchangeParameters)
            .setCodeVerifier(authRequest.codeVerifier)
        val tokenRequest = builder.build()

        return suspendCoroutine { continuation ->
            val callback = TokenExchangeCallback(continuation)
            // Uses the shared service, creating it from this activity if none exists yet.
            getAuthorizationService(activity).performTokenRequest(tokenRequest, callback)
        }
    }

    fun getDktRedirectUri(): String = dktRedirectUri

    /**
     * Creates the service lazily on the first call and returns the same instance afterwards; any
     * activity passed later is ignored while an instance exists.
     */
    fun getAuthorizationService(activity: Activity): AuthorizationService {
        if (authorizationService == null) {
            authorizationService = AuthorizationService(activity)
        }
        return authorizationService!!
    }

}
