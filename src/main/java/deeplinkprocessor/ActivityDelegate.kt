package deeplinkprocessor

import android.content.Intent
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import deeplinkparser.ParserStrategy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The deep-link processor of the launcher activity: it reads the link each intent brings into its
 * action, through the parser that knows it, and keeps that action until a screen uses it up. A link
 * no parser knows is [DeeplinkAction.Unknown]; an intent with nothing to parse changes nothing.
 */
class ActivityDelegate(private val parsers: Set<ParserStrategy>) {

    private val pendingAction = MutableStateFlow<DeeplinkAction?>(null)

    val action: StateFlow<DeeplinkAction?> = pendingAction.asStateFlow()

    fun onIntent(intent: Intent?) {
        if (intent == null) return
        val action = parsers.firstNotNullOfOrNull { it.parse(intent) }
        if (action != null) pendingAction.value = action
        else if (intent.data != null) pendingAction.value = DeeplinkAction.Unknown
    }

    fun consume(action: DeeplinkAction) {
        pendingAction.compareAndSet(action, null)
    }
}
