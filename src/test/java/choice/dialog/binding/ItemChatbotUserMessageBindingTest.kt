/*
 * Inflates item_chatbot_user_message by hand and wraps the view in ItemChatbotUserMessageBinding.
 * It checks the nesting of the feedback views and their initial state, then shows that
 * ChatbotShowProgressAction run on this binding makes the progress view visible.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.chatbot.ChatbotShowProgressAction
import com.belriria.student.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemChatbotUserMessageBindingTest {
    @Test
    fun bindsTheFeedbackViewsOfItsLayoutSoTheProgressActionsReachThem() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.item_chatbot_user_message, FrameLayout(context), false)
        // Built with its constructor rather than through DataBindingUtil, with null as the first
        // argument and the inflated view as the root.
        val binding = ItemChatbotUserMessageBinding(null, view)

        assertSame(view, binding.root)
        // The feedback image sits in its container, which sits in the indicator. These are the
        // views the progress actions reach through the binding.
        assertSame(binding.feedbackContainer, binding.feedbackImage.parent)
        assertSame(binding.messageFeedbackIndicator, binding.feedbackContainer.parent)
        assertNull(binding.feedbackText.tag)
        // The indicator starts invisible but still takes space, unlike GONE.
        assertEquals(View.INVISIBLE, binding.messageFeedbackIndicator.visibility)

        ChatbotShowProgressAction(binding).invoke()
        assertEquals(View.VISIBLE, binding.progressView.visibility)
    }
}
