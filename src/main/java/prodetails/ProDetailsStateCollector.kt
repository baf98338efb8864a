package prodetails

import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import com.belriria.student.feature.dashboard.settings.pro_details.render
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the pro details view model's state on [fragment] and carries out its actions. */
class ProDetailsStateCollector(private val fragment: ProDetailsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeBaseEvents(fragment.viewModel.baseActions)
        fragment.viewModel.state.collect { fragment.render(fragment.viewModel.state) }
    }
}
