/*
 * Reads `public-administration-login` links into a sign-in action through the shared Gson query
 * reader, whose properties come from the link's query parameters.
 */
package deeplinkparser

import android.content.Intent
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Parses the public-administration sign-in's return: `public-administration-login?path=<auth token>`.
 */
class PublicAdministrationLoginParser(private val gson: Gson) : ParserStrategy {

    /**
     * The token travels in the parameter named path; when that parameter is missing or blank there
     * is no action.
     */
    override fun parse(intent: Intent): DeeplinkAction? =
        gson.fromLink(
            intent, "public-administration-login",
            DeeplinkAction.AuthenticationAction.PublicAdministrationLogin::class.java, "path"
        )
}

class PublicAdministrationLoginParserImpl(private val gsonProvider: Provider<Gson>) : Factory<PublicAdministrationLoginParser> {
    override fun get() = PublicAdministrationLoginParser(gsonProvider.get())
}
