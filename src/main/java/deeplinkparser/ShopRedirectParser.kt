package deeplinkparser

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import dagger.internal.Factory

/** Builds the parser of `shop` links, which lead to the shop. */
class ShopRedirectParser : Factory<ParserStrategy> {

    override fun get() = ParserStrategy { intent ->
        if (intent.data?.host == "shop") DeeplinkAction.Payment.Shop else null
    }

    object InstanceHolder {
        private val INSTANCE = ShopRedirectParser()

        fun instance() = INSTANCE
    }
}
