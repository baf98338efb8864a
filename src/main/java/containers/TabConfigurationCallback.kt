package containers

import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names the tabs of a pager; [kind] 1 is the practice tab's vocabulary, grammar and conversation pages. */
class TabConfigurationCallback(private val target: Any, kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as PracticeFragment
        tab.text = fragment.getString(practiceTabTitles[position])
    }

    private companion object {
        val practiceTabTitles = intArrayOf(R.string.practice_tab_vocabulary, R.string.practice_tab_grammar, R.string.practice_tab_conversation)
    }
}
