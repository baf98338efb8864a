package deeplinkparser

import android.content.Intent
import com.belriria.student.feature.deeplink.model.DeeplinkAction

/**
 * One kind of deep link: the action of an intent that carries such a link, else null. Links are
 * `belriria://<kind>?<values>`, the kind as host; each parser answers only for its own kinds.
 */
fun interface ParserStrategy {
    fun parse(intent: Intent): DeeplinkAction?
}
