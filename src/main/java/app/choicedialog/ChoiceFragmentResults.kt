/*
 * Provides two fragment extensions that listen for results under CHOICE_REQUEST_KEY and read a
 * Choice from the result bundle using the API suited to the platform version. The first forwards
 * any non-null choice. The second reacts only to CHANGE_B2C_PROFILE. Because both use the same
 * key, calling both on one fragment leaves only the later listener active.
 */
package app.choicedialog

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.choice_dialog.Choice

inline fun BaseFragment.setChoiceResultListener(crossinline listener: (Choice) -> Unit) {
    setFragmentResultListener("CHOICE_REQUEST_KEY") { _, bundle ->
        val choice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the choice is read through ResultBundles. Older versions use the
            // deprecated getParcelable with a safe cast.
            ResultBundles.getChoice(bundle) as Choice?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("CHOICE") as? Choice
        }

        choice?.let { listener.invoke(it) }
    }
}

inline fun BaseFragment.setChangeProfileListener(
    crossinline onChangeProfile: (activity: FragmentActivity) -> Unit
) {
    setFragmentResultListener("CHOICE_REQUEST_KEY") { _, bundle ->
        val choice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ResultBundles.getChoice(bundle) as Choice?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("CHOICE") as? Choice
        }

        // Null and every other choice fall to the empty branch. requireActivity throws if the
        // fragment has no activity.
        when (choice) {
            Choice.CHANGE_B2C_PROFILE -> onChangeProfile(requireActivity())
            else -> {
                // Do nothing
            }
        }
    }
}
