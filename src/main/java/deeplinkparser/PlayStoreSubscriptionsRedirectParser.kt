package deeplinkparser

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import dagger.internal.Factory

/** Builds the parser of `subscriptions` links, which lead to the store's subscriptions page. */
class PlayStoreSubscriptionsRedirectParser : Factory<ParserStrategy> {

    override fun get() = ParserStrategy { intent ->
        if (intent.data?.host == "subscriptions") DeeplinkAction.Payment.PlayStoreSubscriptions else null
    }

    object InstanceHolder {
        private val INSTANCE = PlayStoreSubscriptionsRedirectParser()

        fun instance() = INSTANCE
    }
}
