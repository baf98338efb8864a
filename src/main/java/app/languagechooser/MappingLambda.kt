/*
 * Packs small one-argument mappings into one function, chosen by kind. They extract a language
 * code or player key, send a navigation event, or update the timing on a pending tracking event.
 */
package app.languagechooser

import base.BaseViewModel
import events.ScreenEvent
import tracking.EventQueue
import languages.LanguageItem
import player.PlayerState

class MappingLambda(
    val kind: Int,
) : Function1<Any?, Any?> {

    // `kind` selects which of the mappings below this instance performs.
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as LanguageItem).code
        1 -> {
            (p1 as BaseViewModel.Events).send(ScreenEvent.Navigate(3, null))
            Unit
        }
        2 -> (p1 as LanguageItem).code
        3 -> (p1 as PlayerState).key
        else -> {
            // A zero timeToFirstAction counts as unset, so only the first update fills it.
            // Example: startedAt 1000 with the clock at 4000 sets both fields to 3000. A later
            // update at 9000 keeps timeToFirstAction at 3000 and sets timeSpent to 8000.
            val event = p1 as EventQueue.PendingEvent
            event.copy(
                timeToFirstAction = if (event.timeToFirstAction == 0L) {
                    System.currentTimeMillis() - event.startedAt
                } else {
                    event.timeToFirstAction
                },
                timeSpent = System.currentTimeMillis() - event.startedAt,
            )
        }
    }
}
