/*
 * Collects section indicators with collectLatest and keeps the tab layout in step with them. An
 * empty list clears every tab. Tabs are added only when the layout has none, so a non-empty update
 * leaves existing tabs as they are.
 */
package app.dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SubscribeSectionsCoroutine(
    private val fragment: LearnFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.sectionIndicators.collectLatest { list ->
            val binding = fragment.binding
            val empty = list.isEmpty()
            val tabLayout = binding.tabLayout
            if (empty) {
                tabLayout.removeAllTabs()
            }
            if (tabLayout.tabCount == 0) {
                fragment.addTabs(tabLayout, list)
            }
        }
    }
}
