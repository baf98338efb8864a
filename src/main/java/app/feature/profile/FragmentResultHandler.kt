package app.feature.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import drariria.DrariRiaItem
import message.MessageData

/**
 * kind picks the callback shape. 0 takes a (String, Bundle) result on a ProfileFragment. Any other
 * value takes a (DrariRiaItem, Int) click on a DrariRiaFragment. A mismatched fragment or
 * argument throws ClassCastException.
 */
class FragmentResultHandler(
    private val fragment: Fragment,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val (requestKey, bundle) = p1 as String to p2 as Bundle
                val profileFragment = fragment as ProfileFragment
                val viewModel = profileFragment.viewModel
                val title = profileFragment.getString(R.string.discard)
                val message = profileFragment.getString(R.string.cancel)
                viewModel.showMessage(MessageData(title, message))
            }

            else -> {
                val (item, position) = p1 as DrariRiaItem to p2 as Int
                (fragment as DrariRiaFragment).viewModel.onItemClick(item)
            }
        }
    }
}
