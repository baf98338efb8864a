/*
 * Binds fragment_choice to a hand-written ChoiceFragmentView. It checks that the view's loading
 * state reaches the included primary button and that a tap on the included secondary button
 * reaches onSecondaryButtonClicked. The fake reports a fixed PRIMARY_BUTTON_LOADING state, and
 * every other member does nothing except count secondary clicks.
 */
package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.choicedialog.ChoiceFragmentView
import app.choicedialog.LoadingState
import channel.ActionChannel
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.choice_dialog.DialogAction
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChoiceDialogBindingTest {
    /**
     * Incremented only by onSecondaryButtonClicked. It starts at 0 for each test because JUnit
     * creates a new instance per test.
     */
    private var secondaryClicks = 0

    private val choiceView = object : ChoiceFragmentView {
        override val actions = ActionChannel<DialogAction>()
        override val baseActions = ActionChannel<base.BaseAction>()
        // All three ids point to the same string. The test needs only valid string resources, not
        // particular texts.
        override fun observeChoiceType() =
            MutableStateFlow(ChoiceType(R.string.app_name, R.string.app_name, R.string.app_name))
        // A fixed loading state, so the primary button's loading view should be visible once
        // bound.
        override fun observeEvents() = MutableStateFlow(LoadingState.PRIMARY_BUTTON_LOADING)
        override fun onSecondaryButtonClicked() { secondaryClicks++ }
        override fun onPrimaryButtonClicked() {}
        override fun onLinkClicked(url: String) {}
        override fun setChoiceType(type: ChoiceType) {}
        override fun showMessage(message: String) {}
        override fun attachToActivity(context: FragmentActivity) {}
        override fun dismiss() {}
        override fun hideKeyboard() {}
        override fun hideLoading() {}
        override fun onResume() {}
    }

    @Test
    fun loadingStateAndClicksReachTheIncludedButtons() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before inflation, since inflating the layout resolves its theme
        // attributes from this activity.
        activity.setTheme(R.style.Theme_Belriria)
        val binding: ChoiceFragmentBinding =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.fragment_choice, FrameLayout(activity), false)
        binding.viewModel = choiceView
        // Applies the view model to the layout, and through it to the included buttons, before the
        // assertions.
        binding.executePendingBindings()

        // The included button's root is a FrameLayout. Its second child is expected to be visible
        // under the loading state.
        val primary = binding.primaryButton.root as FrameLayout
        assertEquals(View.VISIBLE, primary.getChildAt(1).visibility)
        (binding.secondaryButton.root as FrameLayout).getChildAt(0).performClick()
        // A tap on the secondary root's first child reached the view model exactly once.
        assertEquals(1, secondaryClicks)
    }
}
