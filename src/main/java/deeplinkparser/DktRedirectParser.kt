package deeplinkparser

import android.content.Intent
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Parses the DKT (OpenID) sign-in's return: the intent AppAuth delivers with its authorization
 * response, when that response holds a code to exchange.
 */
class DktRedirectParser(private val gson: Gson) : ParserStrategy {

    override fun parse(intent: Intent): DeeplinkAction? {
        val response = intent.getStringExtra(AUTHORIZATION_RESPONSE) ?: return null
        val json = try {
            gson.fromJson(response, JsonObject::class.java)
        } catch (malformed: JsonParseException) {
            null
        }
        return if (json?.has("code") == true) DeeplinkAction.DktRedirect(intent) else null
    }

    private companion object {
        const val AUTHORIZATION_RESPONSE = "net.openid.appauth.AuthorizationResponse"
    }
}

class DktRedirectParserImpl(private val gsonProvider: Provider<Gson>) : Factory<DktRedirectParser> {
    override fun get() = DktRedirectParser(gsonProvider.get())
}
