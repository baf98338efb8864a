/*
 * Inflates item_classroom_class and checks that a listener set on the included button's onClick
 * variable handles a tap on the first child of that button's root.
 */
package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.belriria.student.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemClassroomClassBindingTest {
    @Test
    fun theJoinButtonOfAClassRowGetsItsClickListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Belriria)
        val binding: ItemClassroomClassBinding =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.item_classroom_class, FrameLayout(activity), false)
        var clicks = 0
        // Only the click count is checked, so the listener just increments it.
        binding.includedButton.onClick = View.OnClickListener { clicks++ }
        // Without this the included layout would not have the listener yet when the click below is
        // performed.
        binding.executePendingBindings()

        (binding.includedButton.root as FrameLayout).getChildAt(0).performClick()
        assertEquals(1, clicks)
    }
}
