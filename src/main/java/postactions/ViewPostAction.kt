package postactions

import android.view.View
import androidx.core.widget.NestedScrollView
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment

/**
 * Work done once [view] is laid out; [kind] 2 follows the vocabulary page's scrolling, starting
 * from where it is now, for PracticeExpressionsFragment.onScrollChanged.
 */
class ViewPostAction(kind: Int, private val view: View, private val target: Any) : Runnable {
    override fun run() {
        val scrollView = view as NestedScrollView
        val fragment = target as PracticeExpressionsFragment
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            PracticeExpressionsFragment.onScrollChanged(fragment, v, scrollY)
        })
        PracticeExpressionsFragment.onScrollChanged(fragment, scrollView, scrollView.scrollY)
    }
}
