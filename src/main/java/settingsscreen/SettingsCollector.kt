package settingsscreen

import base.handleBaseAction
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.dashboard.settings.parent.render
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the settings view model's state and errors on [activity] while it exists. */
class SettingsCollector(private val activity: SettingsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { activity.viewModel.baseActions.collect { activity.handleBaseAction(it, null) } }
        activity.viewModel.state.collect { activity.render(activity.viewModel.state) }
    }
}
