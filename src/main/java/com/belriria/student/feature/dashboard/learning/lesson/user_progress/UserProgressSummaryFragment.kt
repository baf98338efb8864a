/*
 * Shows the learner's progress after a lesson. onCreate hands the lesson's LessonResultSummary to
 * the view model, and the view then collects the view model's flows: the result summary, the
 * old-level flag, the skills, the learned expressions and the actions. The level animation runs in
 * steps named by UserProgressAction values. The fragment fades the ring and the level text in, and
 * reports the end of the text's fade through onLevelTextViewFadeIn. It pops the level-up text,
 * fills the ring, and enables the button on Done. Clicks only call the view model; the Close and
 * ShowSales actions finish the activity.
 */
package com.belriria.student.feature.dashboard.learning.lesson.user_progress

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.animation.ActivityTracker
import app.animation.AnimationRequest
import app.animation.FragmentTracker
import app.billing.startShopActivity
import app.userprogress.UserProgressAction
import app.userprogress.UserProgressSummaryViewModel
import choice.dialog.binding.FragmentUserProgressSummaryBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.bumptech.glide.RequestManager
import expressionitem.ExpressionItemFragmentFactory
import fb.launchOnCreate
import inappreview.InAppReviewAdapter

/**
 * The learner's progress after a lesson: the level, filling its ring up to the progress the lesson brought (a level up
 * shows the old level first), the skills trained, the expressions learned, and a button to the sales offer that came
 * with the result or, without one, back to the dashboard.
 */
class UserProgressSummaryFragment : BaseFragment() {
    /**
     * Must be set before onCreate, which already calls setArgument on it; reading a lateinit
     * property before it is set throws.
     */
    override lateinit var viewModel: UserProgressSummaryViewModel
    /**
     * Fades in the level ring and the level text when StartLevelAnimation arrives.
     */
    lateinit var activityTracker: ActivityTracker
    /**
     * Runs the pop-in of the level-up text.
     */
    lateinit var fragmentTracker: FragmentTracker
    lateinit var requestManager: RequestManager
    /**
     * Starts the review flow on RequestReview, using the hosting activity.
     */
    lateinit var inAppReviewAdapter: InAppReviewAdapter
    lateinit var expressionItemFragmentFactory: ExpressionItemFragmentFactory

    /**
     * Non-null only while the view exists; onDestroyView clears it, so the fragment keeps no views
     * after the view is gone.
     */
    private var currentBinding: FragmentUserProgressSummaryBinding? = null

    /** Throws outside the time between onCreateView and onDestroyView. */
    val binding: FragmentUserProgressSummaryBinding
        get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After a recreation with saved state, the argument is not passed
        // again, and whatever the view model holds is left as it is.
        if (savedInstanceState == null) {
            // requireArguments throws when there are no arguments, and checkNotNull throws
            // IllegalStateException when no LessonResultSummary is stored under RESULT_SUMMARY.
            viewModel.setArgument(checkNotNull(BundleCompat.getParcelable(requireArguments(), RESULT_SUMMARY, LessonResultSummary::class.java)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here; the fragment manager adds the returned root itself.
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_progress_summary, container, false)
        // Lets the layout's bindings observe with the view's lifecycle rather than the fragment's,
        // which outlives the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { viewModel.onCloseClicked() }
        binding.primaryButton.setOnClickListener { viewModel.onPrimaryButtonClicked() }
        launchOnCreate {
            // The label follows each summary: with salesInfo the button reads as the pro offer,
            // without it as continue. What the click then does is left to the view model.
            viewModel.resultSummary.collect { summary ->
                binding.primaryButton.setText(if (summary.salesInfo != null) R.string.user_progress_go_pro else R.string.user_progress_continue)
            }
        }
        // The emitted value is ignored; showLevel reads the flag and the summary again on each
        // emission.
        launchOnCreate { viewModel.showOldLevel.collect { showLevel() } }
        launchOnCreate {
            viewModel.skillItems.collect { skills ->
                binding.skills.isVisible = skills.isNotEmpty()
                binding.skills.text = getString(R.string.user_progress_skills, skills.joinToString { it.name })
            }
        }
        launchOnCreate {
            viewModel.learnedExpressions.collect { expressions ->
                binding.expressions.isVisible = expressions.isNotEmpty()
                // Same as the skills: hidden when empty, otherwise the texts are joined with ", ".
                binding.expressions.text = getString(R.string.user_progress_expressions, expressions.joinToString { it.text })
            }
        }
        launchOnCreate { viewModel.actions.collect(::onAction) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    /** The level before the lesson while a level up waits to be shown, the level after it otherwise. */
    private fun showLevel() {
        // A summary without a user or without a level leaves the text unchanged.
        val level = viewModel.resultSummary.value.user?.level?.level ?: return
        // For a user at level 5, the text shows 4 while showOldLevel is true and 5 once it is
        // false.
        binding.levelText.text = (if (viewModel.showOldLevel.value) level - 1 else level).toString()
    }

    private fun onAction(action: UserProgressAction) {
        when (action) {
            UserProgressAction.RequestReview -> inAppReviewAdapter.requestReview(requireActivity())
            UserProgressAction.StartLevelAnimation -> {
                // Both views fade in together, but only the text's fade reports its end, so the
                // view model hears once per StartLevelAnimation.
                activityTracker.fadeIn(binding.levelRing, AnimationRequest())
                activityTracker.fadeIn(binding.levelText, AnimationRequest(onEnd = { viewModel.onLevelTextViewFadeIn() }))
            }
            // Without a pending level up, this action does nothing.
            UserProgressAction.ShowLevelUpText -> if (viewModel.showOldLevel.value) {
                binding.levelUpText.isVisible = true
                launchOnCreate { fragmentTracker.popInView(binding.levelUpText) }
                viewModel.onLevelUpDismissed()
            }
            is UserProgressAction.LevelUpProgress -> {
                // On a level up the ring restarts from empty. Otherwise ofInt with a single value
                // animates from the ring's current progress.
                if (action.isLevelUp) binding.levelRing.progress = 0
                // The ratio is multiplied by 100 and truncated, so 0.357 fills the ring to 35.
                ObjectAnimator.ofInt(binding.levelRing, "progress", (action.levelUpRatio * 100).toInt()).start()
            }
            UserProgressAction.Done -> binding.primaryButton.isEnabled = true
            // Finishes the whole activity, not only this fragment.
            UserProgressAction.Close -> requireActivity().finish()
            is UserProgressAction.ShowSales -> {
                // The shop is started first, and this activity is then finished so it is off the
                // back stack.
                requireActivity().startShopActivity(ShopActivityStartDestination.Sales(action.mode))
                requireActivity().finish()
            }
        }
    }

    companion object {
        /** The argument: the [LessonResultSummary] of the lesson just finished. */
        const val RESULT_SUMMARY = "resultSummary"
    }
}
