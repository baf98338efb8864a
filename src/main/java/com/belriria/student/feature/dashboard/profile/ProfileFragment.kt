/*
 * Runs the profile tab from ProfileViewModel. onCreate refreshes once, and again whenever the
 * level chooser sets a result under PROFILE_LEVEL_CHANGED_REQUEST_KEY. The view collects the view
 * model's flows into the header, language, level, stats, teasers and review button, while clicks,
 * scrolling and pull-to-refresh call it back. NavigationEvent values from actions navigate, show
 * the settings tooltip or animate the level ring. The level text is set when the first load ends,
 * or when an old level has to be shown; either way onLevelTextViewFadeIn follows. onStart and
 * onStop are forwarded to the view model.
 */
package com.belriria.student.feature.dashboard.profile

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.clock.Update
import app.feature.profile.NavigationEvent
import app.feature.profile.ProfileImageLoadCoroutine
import app.feature.profile.ProfileViewModel
import app.feature.profile.ScrollBottomListener
import app.feature.profile.StatItem
import app.tooltip.TooltipConfig
import app.tooltip.TooltipController
import base.BaseViewModel
import choice.dialog.binding.FragmentProfileBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import com.bumptech.glide.RequestManager
import fb.launchOnCreate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import results.LearningResults

/**
 * The profile tab: the learner's picture, the ring of the progress towards the next level, the language and level
 * learned (each opening its chooser), the stats, teasers of features to come, a review prompt and the settings.
 */
class ProfileFragment : BaseFragment() {
    /**
     * Must be set before onCreate, which already refreshes it.
     */
    override lateinit var viewModel: ProfileViewModel
    lateinit var requestManager: RequestManager

    private var currentBinding: FragmentProfileBinding? = null

    /** Throws outside the time between onCreateView and onDestroyView. */
    val binding: FragmentProfileBinding
        get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshes on every creation, recreations included.
        viewModel.onProfileRefresh()
        // A fragment result listener is called only while this fragment is at least started, so a
        // result set while the profile is stopped arrives when it starts again.
        setFragmentResultListener(RendaToFragment.PROFILE_LEVEL_CHANGED_REQUEST_KEY) { _, _ -> viewModel.onProfileRefresh() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents((viewModel as BaseViewModel).baseActions)
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.onSettingsClick()
            // Returning true marks the menu click as handled.
            true
        }
        binding.refresh.setOnRefreshListener { viewModel.onProfileRefresh() }
        binding.language.setOnClickListener { viewModel.onLanguageClick() }
        binding.level.setOnClickListener { viewModel.onLevelClick() }
        binding.certificates.setOnClickListener { viewModel.onCertificatesClick() }
        binding.leaderboard.setOnClickListener { viewModel.onLeaderboardClick() }
        binding.leaveReview.setOnClickListener { viewModel.onLeaveReviewClick() }
        val scrollListener = ScrollBottomListener(this)
        // The new and old scroll positions are passed on to ScrollBottomListener.
        binding.scrollView.setOnScrollChangeListener { v: View, x: Int, y: Int, oldX: Int, oldY: Int -> scrollListener(v, x, y, oldX, oldY) }

        launchOnCreate { ProfileImageLoadCoroutine(this@ProfileFragment).invokeSuspend() }
        launchOnCreate { viewModel.actions.collect(::onEvent) }
        // The refresh spinner follows the first load.
        launchOnCreate { viewModel.isFirstLoading.collect { binding.refresh.isRefreshing = it } }
        launchOnCreate {
            // Runs each time isFirstLoading emits false. A missing user or level sets a null text.
            viewModel.isFirstLoading.filter { !it }.collect {
                binding.header.levelText.text = viewModel.user.value?.level?.level?.toString()
                viewModel.onLevelTextViewFadeIn()
            }
        }
        launchOnCreate {
            // A level up since the user was last seen: the old level shows, then the ring fills again for the new one.
            viewModel.showOldLevel.filter { it }.collect {
                binding.header.levelText.text = viewModel.oldUser.value?.level?.level?.toString()
                viewModel.hideOldLevel()
                viewModel.snapshotUser()
                viewModel.onLevelTextViewFadeIn()
            }
        }
        launchOnCreate {
            viewModel.currentLanguage.collect { language ->
                binding.language.text = language.textRes?.let(::getString)
                // Resource id 0 means no drawable, so a language without a flag shows none; only
                // the start drawable is ever set.
                binding.language.setCompoundDrawablesRelativeWithIntrinsicBounds(language.flagRes ?: 0, 0, 0, 0)
            }
        }
        launchOnCreate {
            viewModel.currentLevel.filterNotNull().collect { level ->
                binding.level.text = level.label
                binding.level.setCompoundDrawablesRelativeWithIntrinsicBounds(level.icon ?: 0, 0, 0, 0)
            }
        }
        // Null results are skipped, leaving the last stats in place.
        launchOnCreate { viewModel.learningResults.filterNotNull().collect(::showStats) }
        launchOnCreate { viewModel.showMissingFeatures.collect { binding.missingFeatures.isVisible = it } }
        launchOnCreate {
            // UNINITIALIZED is skipped, so the button keeps its layout visibility until the first
            // decision. SHOW shows it, and any other value hides it.
            viewModel.leaveReviewButtonVisibility.filter { it != Update.UNINITIALIZED }
                .collect { binding.leaveReview.isVisible = it == Update.SHOW }
        }
    }

    override fun onStart() {
        super.onStart()
        // Forwarded after super, on every start of the fragment.
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    private fun showStats(results: LearningResults) {
        // The rows are rebuilt from scratch on each emission; clearing first keeps them from
        // piling up.
        binding.stats.removeAllViews()
        // Gives one row per StatItem entry, in declaration order.
        StatItem.entries.forEach { stat ->
            val value = when (stat) {
                StatItem.STARS -> results.stars.toString()
                StatItem.STREAK -> results.streak.toString()
                // Seconds become whole minutes by integer division, so 150 seconds show as 2.
                StatItem.TIME_SPENT_IN_APP -> getString(R.string.profile_minutes, results.timeSpentSeconds / 60)
            }
            val text = TextView(requireContext()).apply {
                // The stat's first title and the value are formatted through profile_stat.
                text = getString(R.string.profile_stat, getString(stat.firstTitle), value)
                setTextColor(requireContext().getColor(stat.textColor))
                setCompoundDrawablesRelativeWithIntrinsicBounds(stat.icon, 0, 0, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.profile_stat_padding)
                // The drawable padding is split above and below by integer division, so 9 px gives
                // 4 on each side.
                setPadding(0, compoundDrawablePadding / 2, 0, compoundDrawablePadding / 2)
                // A stat with a secondTitle gets it as contentDescription, which is what
                // accessibility services read.
                stat.secondTitle?.let { contentDescription = getString(it) }
            }
            binding.stats.addView(text)
        }
    }

    private fun onEvent(event: NavigationEvent) {
        // findNavController throws IllegalStateException when the fragment is not hosted by a
        // NavController.
        val navController = findNavController()
        when (event) {
            NavigationEvent.NavigateToSettings -> navController.navigate(R.id.settingsActivity)
            // ChangeLevel() keeps setDefaultLevelNeeded false, so no default level is set first.
            NavigationEvent.NavigateToRendaTo -> navController.navigate(R.id.rendaToFragment, bundleOf("mode" to RendaToMode.ChangeLevel()))
            NavigationEvent.NavigateToTargetLanguageChooser ->
                navController.navigate(R.id.languageChooserFragment, bundleOf("mode" to LanguageChooserMode.TargetLanguageMode))
            NavigationEvent.NavigateToLeaveReview -> navController.navigate(R.id.leaveReviewFragment)
            NavigationEvent.StartProfileSettingsTooltip -> TooltipController(this, TooltipConfig.ProfileSettings).show()
            is NavigationEvent.NavigateToInfo -> navController.navigate(R.id.infoFragment4, bundleOf("infoType" to event.infoType))
            is NavigationEvent.PlayRingChartAnimation -> {
                // The ring jumps to the old share, then animates to the new one: 0.4 and 0.7 move
                // it from 40 up to 70.
                binding.header.levelRing.progress = (event.oldPercentage * 100).toInt()
                ObjectAnimator.ofInt(binding.header.levelRing, "progress", (event.percentage * 100).toInt()).start()
            }
        }
    }
}
