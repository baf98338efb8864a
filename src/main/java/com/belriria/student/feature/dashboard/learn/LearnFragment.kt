/*
 * The fragment draws the learn tab from its view model's flows and carries out each LearnAction it
 * is sent. In turn it reports taps, tab picks, visible rows, layouts and automatic scrolls back to
 * the view model. The tab bar reports the learner's picks, and SelectTab actions move it, with
 * isSelectingTab keeping those moves from being reported back. The binding exists only between
 * onCreateView and onDestroyView, so every collector touching it starts from onViewCreated through
 * launchOnCreate.
 */
package com.belriria.student.feature.dashboard.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemAdapterFactory
import app.animation.ActivityTracker
import app.animation.AnimationRequest
import app.animation.FragmentTracker
import app.billing.startShopActivity
import app.dashboard.learn.SectionIndicator
import app.dashboard.learn.SubscribeSectionsCoroutine
import app.dashboard.learn.toLessonType
import app.tooltip.TooltipController
import app.ui.viewutils.subscribeToShowOverlayViews
import base.BaseViewModel
import choice.dialog.binding.FragmentLearnBinding
import choice.dialog.binding.ItemLessonBinding
import choice.dialog.binding.ItemLevelContentHeaderBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import deeplink.DeeplinkActionObserver
import fb.launchOnCreate
import items.ExerciseItem
import kotlinx.coroutines.flow.filterNotNull
import learn.LearnViewModel
import learn.SectionPosition
import navigation.openLesson
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils

/**
 * The learn tab: the lessons of the learner's level by section, with a tab per section, the "continue" button that
 * scrolls to the next lesson, the level's info and the learning timer.
 */
class LearnFragment : BaseFragment() {
    /**
     * All four lateinit fields are assigned from outside this class; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: LearnViewModel
    lateinit var animationRunner: ActivityTracker
    lateinit var suspendedAnimationRunner: FragmentTracker
    lateinit var deeplinkActionObserver: DeeplinkActionObserver

    /**
     * Held only while the view exists and cleared in onDestroyView, so the fragment does not keep
     * a destroyed view tree.
     */
    private var currentBinding: FragmentLearnBinding? = null

    /** Throws outside the time between onCreateView and onDestroyView. */
    val binding: FragmentLearnBinding
        get() = currentBinding!!

    /** While a tab is selected for the view model, the selection is not reported back to it. */
    private var isSelectingTab = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment in onCreate, not per view, so a level-changed result calls
        // onResultReceived whichever view instance is current.
        setFragmentResultListener(RendaToFragment.LEVEL_CHANGED_REQUEST_KEY) { _, _ -> viewModel.onResultReceived() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated unattached; the fragment manager adds the returned root to container.
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_learn, container, false)
        // The view's lifecycle, so layout bindings stop observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the view model is not a BaseViewModel.
        observeBaseEvents((viewModel as BaseViewModel).baseActions)
        setUpLevelContent()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs the fragment selects itself raise isSelectingTab first, so only the
                // learner's picks reach the view model.
                if (!isSelectingTab) viewModel.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            // A tap on the tab already shown is reported like a new pick, under the same guard.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
        binding.levelTitle.setOnClickListener { viewModel.onLevelInfoClicked() }
        binding.continueButton.setOnClickListener { viewModel.onFabClicked() }
        launchOnCreate { SubscribeSectionsCoroutine(this@LearnFragment)(this) }
        launchOnCreate { viewModel.actions.collect(::onAction) }
        // Only Visible shows the button; UpdateFabVisibility actions also set it, so whichever
        // comes last wins.
        launchOnCreate { viewModel.fabState.collect { binding.continueButton.isVisible = it == FabState.Visible } }
        launchOnCreate { viewModel.isLevelLoading.collect { binding.loading.isVisible = it } }
        launchOnCreate {
            viewModel.currentLevelInfo.filterNotNull().collect {
                // Null infos are skipped, so the title keeps its last text until a level is known.
                binding.levelTitle.text = getString(R.string.learn_level_title, it.level.details.title, it.level.area.name)
            }
        }
        launchOnCreate {
            // remaining() is divided by 60 with integer division: 125 shows 2, 59 shows 0, and
            // null shows 0.
            viewModel.observeState().collect { binding.timer.text = getString(R.string.learn_timer, (it.remaining() ?: 0) / 60) }
        }
        subscribeToShowOverlayViews(viewModel.timerVisibility, binding.timer, suspendedAnimationRunner)
        launchOnCreate { viewModel.tooltipRequests.collect { TooltipController(this@LearnFragment, it).show() } }
        // The boolean tells the observer whether this tab took the action. It is true for lessons,
        // courses, exercises, tabs and promotion codes. Any other kind reaches the view model as
        // Unknown and is answered false.
        deeplinkActionObserver.setUp(viewLifecycleOwner) { action ->
            when (action) {
                is DeeplinkAction.Lesson, is DeeplinkAction.Course, is DeeplinkAction.Exercise, is DeeplinkAction.Tab,
                is DeeplinkAction.PromotionCode -> {
                    viewModel.handleDeeplink(action)
                    true
                }
                else -> {
                    viewModel.handleDeeplink(DeeplinkAction.Unknown)
                    false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // The pause dropped the rows' progress: the rows on screen ask for it again.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        // The range runs PRELOADED_ITEMS past the last visible row: rows 3 to 7 on screen ask for
        // 3 to 12. With nothing laid out, first is NO_POSITION and nothing is asked.
        if (first != RecyclerView.NO_POSITION) viewModel.onVisibleRangeChanged(first, layoutManager.findLastVisibleItemPosition() + PRELOADED_ITEMS)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, binding throws.
        currentBinding = null
    }

    /** One tab per section, in the order of the level's outline. */
    fun addTabs(tabLayout: TabLayout, sections: List<SectionIndicator>) {
        // Tabs are added unselected so that adding them does not fire onTabSelected.
        sections.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.text), false) }
        // The post runs after the tab bar has laid out the new tabs; with no sections the view
        // model is not told.
        if (sections.isNotEmpty()) tabLayout.post { viewModel.onTabsLaidOut() }
    }

    private fun setUpLevelContent() {
        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(requireContext())
        // The adapter is fed from levelContentItems; viewTypeOf and createItem choose each row's
        // layout.
        RecyclerViewUtils.setupAdapter(
            recyclerView,
            viewLifecycleOwner.lifecycleScope,
            viewModel.levelContentItems,
            AdapterConfig(ItemAdapterFactory(), ::createItem, ::viewTypeOf),
            layoutManager,
        )
        // Every scroll step reports, including those scrollTo causes. It sends the visible rows
        // and the first fully visible one, and asks for progress PRELOADED_ITEMS past the last.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                // NO_POSITION means no rows are laid out, and the view model is then not called.
                if (first == RecyclerView.NO_POSITION) return
                viewModel.onVisibleItemsChanged(first, last, layoutManager.findFirstCompletelyVisibleItemPosition())
                viewModel.onVisibleRangeChanged(first, last + PRELOADED_ITEMS)
            }
        })
        launchOnCreate {
            viewModel.levelContentItems.collect { items ->
                val isLoaded = items.none { it is ExerciseItem.LessonItem && it.isLoading }
                // Only a list with no loading lesson row counts as loaded. doOnNextLayout fires
                // once, so each loaded list emitted registers its own call.
                if (isLoaded) recyclerView.doOnNextLayout { viewModel.onLevelContentLaidOut() }
            }
        }
    }

    /**
     * Loading and loaded rows get separate types, so a row that finishes loading gets a holder
     * with the real layout instead of rebinding the shimmer.
     */
    private fun viewTypeOf(item: ExerciseItem): Int = when (item) {
        is ExerciseItem.LessonItem -> if (item.isLoading) LESSON_LOADING else LESSON
        is ExerciseItem.InfoItem -> if (item.isLoading) INFO_LOADING else INFO
    }

    private fun createItem(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layout = when (viewType) {
            LESSON -> R.layout.item_lesson
            LESSON_LOADING -> R.layout.item_lesson_shimmer
            INFO -> R.layout.item_level_content_header
            else -> R.layout.item_level_content_header_shimmer
        }
        // Taps on every row, headers included, go to onItemClicked.
        val holder = BindingViewHolder(parent, layout, ::bindItem, clickListener = { item, _ ->
            viewModel.onItemClicked(item as ExerciseItem)
        })
        (holder.binding as? ItemLevelContentHeaderBinding)?.dismissButton?.setOnClickListener { viewModel.onInfoDismissed() }
        // Clips the content to the background's outline, which rounded corners need.
        holder.binding.root.clipToOutline = true
        return holder
    }

    private fun bindItem(binding: ViewDataBinding, item: Any?) {
        when (binding) {
            is ItemLessonBinding -> {
                val lesson = item as ExerciseItem.LessonItem
                binding.item = lesson
                // The lock animation starts on each bind while the flag is set, and onEnd reports
                // the finished lesson to the view model.
                if (lesson.isLockIconAnimated) {
                    animationRunner.animate(
                        binding.iconContainer,
                        AnimationRequest(onEnd = { viewModel.onLockIconAnimationEnded(lesson) }),
                    )
                }
            }
            is ItemLevelContentHeaderBinding -> binding.item = item as ExerciseItem.InfoItem
        }
    }

    private fun onAction(action: LearnAction) {
        when (action) {
            is LearnAction.UpdateFabVisibility -> binding.continueButton.isVisible = action.isVisible
            is LearnAction.SelectTab -> selectTab(action.index)
            is LearnAction.RestoreSelectedTab -> selectTab(action.index)
            is LearnAction.ScrollToItem -> scrollTo(action.index, action.position)
            is LearnAction.ScrollToCurrent -> {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // Reapplies the position to the top visible row; an empty list's NO_POSITION is
                // raised to 0.
                scrollTo(layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0), action.position)
            }
            is LearnAction.ShowError ->
                Snackbar.make(binding.root, action.message ?: getString(R.string.error_something_went_wrong), Snackbar.LENGTH_LONG).show()
            // Opens the level chooser in ChangeLevel mode.
            LearnAction.OpenLevelInfo ->
                findNavController().navigate(R.id.rendaToFragment, bundleOf("mode" to RendaToMode.ChangeLevel()))
            is LearnAction.PromotionCodeRedeemed ->
                requireActivity().startShopActivity(ShopActivityStartDestination.DiscountSuccess)
            LearnAction.NavigateBack -> requireActivity().finish()
            LearnAction.DismissInfo ->
                viewModel.levelContentItems.value.filterIsInstance<ExerciseItem.InfoItem>().forEach(viewModel::onItemClicked)
            is LearnAction.ShowInfo -> findNavController().navigate(R.id.infoFragment4, bundleOf("infoType" to action.infoType))
            is LearnAction.OpenSales -> requireActivity().startShopActivity(ShopActivityStartDestination.Sales(action.mode))
            is LearnAction.OpenLesson -> {
                // An id with no loaded lesson row returns without opening anything.
                val lesson = viewModel.levelContentItems.value
                    .filterIsInstance<ExerciseItem.LessonItem>()
                    .firstOrNull { it.id == action.lessonId } ?: return
                requireActivity().openLesson(LessonArguments(lessonId = lesson.id, lessonType = lesson.type.toLessonType()))
            }
        }
    }

    private fun selectTab(index: Int) {
        // An index past the last tab is ignored.
        val tab = binding.tabLayout.getTabAt(index) ?: return
        isSelectingTab = true
        // select() calls the listeners synchronously, so the flag set around it silences
        // onTabSelected and can be cleared right after.
        tab.select()
        isSelectingTab = false
    }

    /** Scrolls at once, so the scroll ends before the next action comes. */
    private fun scrollTo(index: Int, position: SectionPosition) {
        val recyclerView = binding.recyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        viewModel.onAutomaticScrollStarted()
        // A CENTER row lands a third of the list's height below its top edge, and any other at the
        // edge; a 900-pixel list gives 300.
        val offset = if (position == SectionPosition.CENTER) recyclerView.height / 3 else 0
        layoutManager.scrollToPositionWithOffset(index, offset)
        // The end is reported from a posted runnable because scrollToPositionWithOffset only
        // requests a layout and moves no rows during this call.
        recyclerView.post { viewModel.onAutomaticScrollEnded() }
    }

    private companion object {
        /**
         * The four view types; viewTypeOf and createItem must agree on them.
         */
        const val LESSON = 0
        const val LESSON_LOADING = 1
        const val INFO = 2
        const val INFO_LOADING = 3

        /** Lessons below the visible ones whose progress is loaded ahead. */
        const val PRELOADED_ITEMS = 5
    }
}
