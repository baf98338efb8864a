package deeplink

import androidx.lifecycle.LifecycleOwner
import com.belriria.student.feature.deeplink.model.DeeplinkAction

/** Hands the deep link the app was opened with to the screen that shows. */
interface DeeplinkActionObserver {

    /**
     * While [lifecycleOwner] is started, hands the pending deep-link action to [onAction]. The
     * action is used up unless [onAction] answers false, which leaves it to the next screen.
     */
    fun setUp(lifecycleOwner: LifecycleOwner, onAction: (DeeplinkAction) -> Any?)
}
