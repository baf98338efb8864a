package base

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import fb.launchOnStart
import kotlinx.coroutines.flow.Flow
import navigation.FragmentNavigator

/** Base of the app's activities: Dagger injects them before they are created. */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var fragmentNavigator: FragmentNavigator

    abstract val viewModel: BaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /** Carries out [events] while the activity is started. */
    fun observeEvents(events: Flow<BaseAction>) {
        launchOnStart { events.collect { handleBaseAction(it, null) } }
    }
}
