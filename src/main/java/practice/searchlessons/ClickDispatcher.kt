/*
 * Routes a click to one of three handlers chosen by kind, and each handler casts target to the
 * type it expects.
 */
package practice.searchlessons

import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.android.material.search.SearchView
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import com.belriria.student.feature.debug.home.DebugHomeFragment
import kotlinx.coroutines.launch

// Shared click listener: kind selects which handler runs on target.
class ClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as SearchLessonsFragment).viewModel.onBackPressed()
            1 -> {
                val fragment = target as DebugHomeFragment
                (fragment.requireActivity() as BaseActivity).showLoading()
                // The job runs in the view lifecycle scope, so it is cancelled when the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = DebugHomeFragment.ClickJob(fragment, null))
            }
            else -> (target as SearchView).k()
        }
    }
}
