/*
 * Maps a HelpItem to its item view type when kind is 0; any other kind ignores the input and
 * returns Unit.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.HelpItem

class AccordionItemViewTypeFunction(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as HelpItem
                return item.getItemViewType()
            }
            else -> {
                return Unit
            }
        }
    }
}
