/*
 * A MotionLayout listener that reacts only when a transition finishes, telling the chatbot view
 * model whether the help panel rests at its end state.
 */
package chatbotui

import androidx.constraintlayout.motion.widget.MotionLayout
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** Tells the view model whether the learner left the help panel open or closed. */
class HelpContainerTransitionListener(private val fragment: ChatbotFragment) : MotionLayout.TransitionListener {
    /**
     * Start, change and trigger events need no reaction; only the finished position is reported.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        // Progress 1 means the end state was reached and reports true; any other value, such as 0
        // at the start state, reports false.
        fragment.viewModel.onHelpPanelMoved(motionLayout.progress == 1f)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
}
