/*
 * maps one value to another, chosen by `which`. cases 0 and 1 turn feed and section items into
 * small integer codes, with the header always 0 and a regular item 1. cases 2 to 4 read one field
 * from a chatbot, player or lesson item. any other value stamps a pending analytics event with its
 * elapsed time.
 */
package app.classroom.assignments

import app.analytics.EventTracker
import app.chatbot.ChatbotListItem
import app.feed.FeedItem
import app.lesson.LessonItems
import app.player.PlayerState
import app.section.SectionItem

class MappingFunction(val which: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (this.which) {
            0 -> {
                when (it as FeedItem) {
                    is FeedItem.Footer -> 3
                    is FeedItem.Header -> 0
                    is FeedItem.Item -> 1
                    is FeedItem.Divider -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                when (it as SectionItem) {
                    is SectionItem.Header -> 0
                    is SectionItem.Item -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                (it as ChatbotListItem).id
            }

            3 -> {
                (it as PlayerState).capabilityState
            }

            4 -> {
                (it as LessonItems).key
            }

            else -> {
                val event = it as EventTracker.PendingEvent
                // copy returns a new event and leaves the original unchanged; duration is the
                // current time minus startTime in milliseconds, so a start of 1000 read at 1750
                // gives 750.
                event.copy(duration = System.currentTimeMillis() - event.startTime)
            }
        }
    }
}
