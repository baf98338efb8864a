/*
 * Reads `promotion-code` links into a redeem action through the shared Gson query reader; the
 * factory builds a new parser on each call with its provider's Gson.
 */
package deeplinkparser

import android.content.Intent
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

/** Parses a promotion code to redeem: `promotion-code?promotionCode=`. */
class PromotionCodeParser(private val gson: Gson) : ParserStrategy {

    /**
     * An empty `promotionCode=` gives null, not an action.
     */
    override fun parse(intent: Intent): DeeplinkAction? =
        gson.fromLink(intent, "promotion-code", DeeplinkAction.PromotionCode::class.java, "promotionCode")
}

class PromotionCodeParserImpl(private val gsonProvider: Provider<Gson>) : Factory<PromotionCodeParser> {
    override fun get() = PromotionCodeParser(gsonProvider.get())
}
