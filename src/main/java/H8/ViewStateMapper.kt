/*
 * Each id casts its input and returns a derived value: a field read, a model conversion, a reset
 * copy or a page index. Id 4 instead registers an empty error handler and returns Unit.
 */
package H8

import base.BaseViewModel
import com.belriria.student.model.user.User
import content.ContentItem
import data.DataItem
import data.toModel
import events.EventQueue
import pages.Page

// Several small mapping functions, chosen by id.
class ViewStateMapper(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The default branch maps the four Page cases to 0 to 3 in the order listed, so Page.Third
        // gives 2.
        return when (id) {
            0 -> (value as User).currentLevel
            1 -> (value as ContentItem?)?.title
            2 -> (value as DataItem).toModel()
            3 -> (value as EventQueue.PendingEvent).copy(lastAttemptAt = 0L)
            4 -> {
                (value as BaseViewModel.EventChannelListener).onError { }
                Unit
            }
            else -> when (value as Page) {
                is Page.First -> 0
                is Page.Second -> 1
                is Page.Third -> 2
                is Page.Fourth -> 3
            }
        }
    }
}
