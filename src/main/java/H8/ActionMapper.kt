/*
 * Dispatches one of six unrelated callbacks by the id fixed at construction, casting target and
 * value to the types that id expects, so a mismatched pairing fails with ClassCastException. Ids
 * 0, 1, 3 and the default act through side effects and return Unit, while 2 and 4 compute a value.
 */
package H8

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import base.BaseViewModel
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.learn.LearnViewModel
import events.EventQueue
import feed.FeedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import results.EventResult
import shop.ShopViewModel

// Several small callbacks on the given target, chosen by id.
class ActionMapper(private val target: Any?, private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                (target as PracticeLessonsViewModelImpl).refreshRequests.tryEmit(Unit)
                return Unit
            }
            1 -> {
                val flow = value as Flow<*>
                val viewModel = target as FeedViewModel
                viewModel.viewModelScope.launch { viewModel.observe(flow) }
                return Unit
            }
            2 -> {
                val item = value as MenuItem
                val graph = (target as DashboardActivity).navController.graph
                // Example: an item id 5 that names a nested graph whose start destination is 7
                // yields 7, while an id naming a plain destination, or nothing, yields 5 itself.
                val destination = graph.findNode(item.itemId)
                // A nested graph is represented by its start destination.
                return (destination as? NavGraph)?.startDestinationId ?: item.itemId
            }
            3 -> {
                (value as BaseViewModel.EventChannelListener).execute("updateFirstTimeOnIslandUserSetting") {
                    (target as LearnViewModel).updateFirstTimeOnIslandUserSetting()
                }
                return Unit
            }
            4 -> {
                // Marks the queued event as failed, keeping its other fields and taking the
                // failure's message as the error text.
                return (value as EventQueue.PendingEvent).copy(
                    status = EventQueue.PendingEvent.Status.ERROR,
                    errorMessage = (target as EventResult.Failure).message
                )
            }
            else -> {
                (value as BaseViewModel.EventChannelListener).execute("getHighlightedProductPrice") {
                    (target as ShopViewModel).getHighlightedProductPrice()
                }
                return Unit
            }
        }
    }
}
