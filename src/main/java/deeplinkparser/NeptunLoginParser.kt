/*
 * Reads `neptun-login` links into a Neptun sign-in action through the shared Gson query reader,
 * and builds the parser from a provided Gson.
 */
package deeplinkparser

import android.content.Intent
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Parses the Neptun sign-in's return: `neptun-login?neptunAuthToken=&instituteId=&loginHint=`
 * (the hint may be left out).
 */
class NeptunLoginParser(private val gson: Gson) : ParserStrategy {

    /**
     * Both the token and the institute must be non-blank, else null; loginHint is copied only when
     * the link has it.
     */
    override fun parse(intent: Intent): DeeplinkAction? =
        gson.fromLink(
            intent, "neptun-login", DeeplinkAction.AuthenticationAction.NeptunLogin::class.java,
            "neptunAuthToken", "instituteId"
        )
}

class NeptunLoginParserImpl(private val gsonProvider: Provider<Gson>) : Factory<NeptunLoginParser> {
    override fun get() = NeptunLoginParser(gsonProvider.get())
}
