/*
 * Shows the lesson's loading screen. The progress and retry controls follow two state flows of the
 * hosting LessonActivity's view model, combined so a change to either redraws both. The retry
 * button asks that view model to load again.
 */
package com.belriria.student.feature.dashboard.learning.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.visibility
import choice.dialog.binding.FragmentLessonLoadingBinding
import com.belriria.student.R
import kotlinx.coroutines.flow.combine
import lifecycleutils.launchWhenViewStarted

/**
 * The lesson's first screen: shows that the lesson loads, and offers to try again when it could not
 * be loaded.
 */
class LessonFragment : Fragment() {
    /**
     * Read from the activity on each use, so the fragment must be hosted by LessonActivity; any
     * other host fails the cast.
     */
    private val viewModel get() = (requireActivity() as LessonActivity).viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLessonLoadingBinding>(
            inflater, R.layout.fragment_lesson_loading, container, false
        )
        binding.retry.setOnClickListener { viewModel.retryLesson() }
        launchWhenViewStarted {
            combine(viewModel.loadingState, viewModel.retryEnabled) { loading, retry -> loading to retry }
                .collect { (loading, retry) ->
                    binding.progress.visibility(loading)
                    binding.retry.visibility(retry)
                    // The message follows the retry flag alone, so while retry is enabled the
                    // failure text shows even if loading is also true.
                    binding.message.setText(if (retry) R.string.lesson_load_failed else R.string.lesson_loading)
                }
        }
        return binding.root
    }
}
