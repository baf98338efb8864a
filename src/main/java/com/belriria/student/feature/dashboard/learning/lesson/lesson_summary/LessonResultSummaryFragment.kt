/*
 * Shows a finished lesson's result. The summary is read from the arguments in onCreate and handed
 * to the view model, which republishes it; each non-null summary fills the texts and their
 * visibility. The view model's actions lead either to the user progress screen or to the shop's
 * sales page. Button taps only notify the view model, which decides what follows.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.animation.ActivityTracker
import app.animation.AnimationRequest
import app.billing.startShopActivity
import app.binding.visibility
import choice.dialog.binding.FragmentLessonResultSummaryBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import lessonsummary.LessonResultSummaryAction
import lessonsummary.LessonResultSummaryViewModel
import lifecycleutils.launchWhenViewStarted

/** The finished lesson's result: stars, experience, answers, skills, expressions and, after a placement test, the level to take. */
class LessonResultSummaryFragment : BaseFragment() {
    @Inject
    override lateinit var viewModel: LessonResultSummaryViewModel

    @Inject
    lateinit var activityTracker: ActivityTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The summary is required; opening this screen without a "resultSummary" parcelable
        // crashes here.
        viewModel.setResultSummary(
            BundleCompat.getParcelable(requireArguments(), "resultSummary", LessonResultSummary::class.java)!!
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLessonResultSummaryBinding>(
            inflater, R.layout.fragment_lesson_result_summary, container, false
        )
        binding.continueButton.setOnClickListener { viewModel.onContinueClicked() }
        binding.salesButton.setOnClickListener { viewModel.onSalesClicked() }
        // Nulls are skipped, so nothing is drawn until the view model holds a summary.
        launchWhenViewStarted { viewModel.resultSummary.filterNotNull().collect { show(binding, it) } }
        launchWhenViewStarted { viewModel.actions.collect(::onAction) }
        return binding.root
    }

    private fun show(binding: FragmentLessonResultSummaryBinding, summary: LessonResultSummary) {
        // Missing counts show as zero: a summary with null stars shows the stars text with 0.
        binding.stars.text = getString(R.string.lesson_summary_stars, summary.stars ?: 0)
        binding.experience.text = getString(R.string.lesson_summary_xp, summary.collectedXP ?: 0)
        binding.answers.text = getString(
            R.string.lesson_summary_answers, summary.correctAnswers ?: 0, summary.totalAnswers ?: 0, summary.solutionPercentage ?: 0
        )
        // joinToString separates with a comma and space by default, so two skill types give "A,
        // B"; with no skills the string is empty and the row hides.
        val skills = summary.skillTypes.orEmpty().joinToString { it.name }
        binding.skills.visibility(skills.isNotEmpty())
        binding.skills.text = getString(R.string.lesson_summary_skills, skills)
        val expressions = summary.learnedExpressions.orEmpty().joinToString { it.text }
        binding.expressions.visibility(expressions.isNotEmpty())
        binding.expressions.text = getString(R.string.lesson_summary_expressions, expressions)
        // Shown only for a placement test that has a title; the subtitle falls back to empty.
        binding.recommendedLevel.visibility(summary.isPlacementTest && summary.recommendedLevelTitle != null)
        binding.recommendedLevel.text = getString(
            R.string.lesson_summary_recommended_level, summary.recommendedLevelTitle, summary.recommendedLevelSubTitle.orEmpty()
        )
        binding.salesButton.visibility(summary.salesInfo != null)
        // The fade runs on each new summary, not only the first.
        activityTracker.fadeIn(binding.stars, AnimationRequest())
    }

    /**
     * The summary passes on under the same "resultSummary" key this screen reads its own from.
     */
    private fun onAction(action: LessonResultSummaryAction) {
        when (action) {
            is LessonResultSummaryAction.ShowUserProgress -> findNavController().navigate(
                R.id.action_lessonResultSummaryFragment_to_userProgressSummaryFragment,
                bundleOf("resultSummary" to action.resultSummary)
            )
            is LessonResultSummaryAction.ShowSales ->
                requireActivity().startShopActivity(ShopActivityStartDestination.Sales(action.mode))
        }
    }
}
