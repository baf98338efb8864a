/*
 * Inflates activity_web_view through data binding and checks that the progress variable drives the
 * progress bar. At 42 the bar shows that value and is visible, and at 100 it is gone.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import com.belriria.student.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityWebViewBindingTest {
    @Test
    fun progressReachesTheBarWhichHidesWhenLoaded() {
        val context = RuntimeEnvironment.getApplication()
        // Inflated with a FrameLayout parent for layout params but not attached (false).
        val binding: ActivityWebViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_web_view, FrameLayout(context), false)
        val root = binding.root
        assertNotNull(binding.webView)
        // The bar is found as the root's second child, so this breaks if the layout's children are
        // reordered.
        val bar = (root as FrameLayout).getChildAt(1) as ProgressBar

        binding.progress = 42
        // executePendingBindings applies the changed variable at once. Without it the bar would
        // still show its earlier state when asserted.
        binding.executePendingBindings()
        assertEquals(42, bar.progress)
        assertEquals(View.VISIBLE, bar.visibility)

        binding.progress = 100
        binding.executePendingBindings()
        assertEquals(View.GONE, bar.visibility)
    }
}
