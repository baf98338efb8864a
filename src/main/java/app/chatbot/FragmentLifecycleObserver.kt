/*
 * One observer class serves two uses, picked by kind; the target is cast only when a matching
 * event arrives, so a mismatched target fails at that event rather than at construction.
 */
package app.chatbot

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import kotlin.jvm.functions.Function0

// 0: forwards ON_RESUME and ON_PAUSE of a ChatbotFragment to its view model
// other: runs the given callback on ON_DESTROY
class FragmentLifecycleObserver(
    val target: Any?,
    val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Matching on ordinal depends on the declaration order of Lifecycle.Event; events
                // other than these two, such as ON_STOP, are ignored.
                when (event.ordinal) { // 2 == ON_RESUME, 3 == ON_PAUSE
                    2 -> {
                        val fragment = target as ChatbotFragment
                         fragment.viewModel.onResume()
                    }
                    3 -> {
                        val fragment = target as ChatbotFragment
                         fragment.viewModel.onPause()
                    }
                }
            }
            else -> {
                // The callback runs on every ON_DESTROY this observer receives; all other events
                // are ignored for this kind.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val callback = target as Function0<*>
                    callback.invoke()
                }
            }
        }
    }
}
