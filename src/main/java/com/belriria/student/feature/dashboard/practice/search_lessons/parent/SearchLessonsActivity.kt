/*
 * Hosts SearchLessonsFragment in searchLessonsContainer under a data-bound layout that observes
 * with the activity's lifecycle.
 */
package com.belriria.student.feature.dashboard.practice.search_lessons.parent

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.searchlessons.SearchLessonsViewModel
import base.BaseActivity
import choice.dialog.binding.ActivitySearchLessonsBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment

/** The lesson search over a practice page; its SearchLessonsFragment reads the page's type from the intent (SearchLessonsArgs). */
class SearchLessonsActivity : BaseActivity() {
    override lateinit var viewModel: SearchLessonsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivitySearchLessonsBinding>(this, R.layout.activity_search_lessons).lifecycleOwner = this
        // Only on a first start. After a recreation the fragment manager restores the fragment,
        // and adding one here would put a second search over it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.searchLessonsContainer, SearchLessonsFragment()).commit()
        }
    }
}
