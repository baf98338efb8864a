/*
 * Shows one lesson: a nested navigation host displays the current exercise, a scroll container
 * lists the lesson's items, and a bottom-sheet validation panel slides over both. The shared view
 * model supplies the item list and the first item. The item view model's navigation events move
 * the nested nav controller, and the fade is driven by scrolling and sheet sliding. State lives in
 * the binding (non-null only from onCreateView to onDestroyView) and in the scroll metrics and
 * insets that onViewCreated records and the two fade methods read. Calls run in order: onCreate
 * registers dialog results and initialises the lesson, onCreateView builds the sheet,
 * onViewCreated wires flows and listeners, and onDestroyView unhooks the destination listener
 * before dropping the binding.
 */
package com.belriria.student.feature.dashboard.learning.lesson_item_container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.animation.ActivityTracker
import bottomsheet.DefaultBottomSheetCallback
import bottomsheet.observeBottomSheet
import choicedialog.ChoiceDialogAction
import choicedialog.setChoiceResultListener
import app.choicedialog.setChoiceResultListener
import com.belriria.student.feature.choice_dialog.Choice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import choice.dialog.binding.ItemLessonContentHeaderBinding
import choice.dialog.binding.ItemLessonContentTextBinding
import choice.dialog.binding.FragmentLessonItemContainerBinding
import choice.dialog.binding.ItemLessonContentTableBinding
import dimensions.dp
import exercisefragment.Component
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.lesson.LessonViewModel
import lessoncontainer.LessonItemContainerFragmentArgs
import app.feature.containers.LessonItemViewModel
import lessoncontainer.ValidationSheetLayoutListener
import lifecycleutils.launchWhenViewStarted
import textutils.setFormattedText
import app.tooltip.TooltipConfig
import app.tooltip.fragmentTooltip
import app.lesson.items.LessonItems
import app.lesson.mapping.LessonItem
import com.belriria.student.model.learning.lesson.ExerciseLesson
import app.feature.containers.NavigationEvent
import kotlinx.coroutines.flow.collect
import app.ui.viewutils.bindScrollChangeListener
import app.ui.viewutils.subscribeToDropDownNotificationActions

class LessonItemContainerFragment: BaseFragment() {

    @Inject
    lateinit var sharedViewModel: LessonViewModel

    @Inject
    override lateinit var viewModel: LessonItemViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; every access outside that window through
     * binding or !! throws.
     */
    private var currentBinding: FragmentLessonItemContainerBinding? = null

    val binding: FragmentLessonItemContainerBinding
        get() = currentBinding!!

    @Inject
    lateinit var helper: Component

    @Inject
    lateinit var animationRunner: ActivityTracker


    /**
     * The next two fields are computed from measured heights in onViewCreated. When content is
     * shorter than the viewport, maxScrollY goes negative but the flag stays false, so
     * updateScrollFade ignores it.
     */
    private var isContainerCanBeScrolled = false
    private var maxScrollY: Int = 0
    /**
     * System bar insets recorded by the root's inset listener and added to the scroll range in
     * updateScrollFade.
     */
    private var topInset: Int = 0
    private var bottomInset: Int = 0

    private val args: LessonItemContainerFragmentArgs by navArgs()


    // An exercise id of 0 means that the destination has no exercise
    private val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, _, arguments ->
        val nextExerciseId = arguments?.getLong("exercise_id")
        // Bundle.getLong yields 0 for a missing key, so a missing id and 0 both become null, as
        // does null arguments; for example an id of 42 passes through as 42.
        val task = nextExerciseId.takeIf { it != 0L }
        sharedViewModel.setCurrentExerciseId(task)
        // Uses !! safely only because the listener is added in onViewCreated and removed in
        // onDestroyView before the binding is cleared.
        currentBinding!!.pagerBottomSpace.visibility = View.GONE
    }

    val validationSheetDraggingTooltip by fragmentTooltip { TooltipConfig.ValidationSheetDragging }

    val validationSheetMiniGrammarTooltip by fragmentTooltip { TooltipConfig.ValidationSheetMiniGrammar }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val lessonId = args.lessonId
        // Runs in onCreate, so once per fragment instance rather than once per recreated view.
        viewModel.initLesson(lessonId)


        // The restart dialog's choice id, converted to Boolean, goes to restartLesson; a dismissal
        // leaves the lesson as it is.
        setChoiceResultListener { action: ChoiceDialogAction ->
            when(action) {
                is ChoiceDialogAction.Choice -> viewModel.restartLesson(action.choiceId.toBoolean())

                is ChoiceDialogAction.Dismiss -> {
                    // Do nothing
                }
            }
        }

        // STAY_IN_LESSON first triggers onStayInLesson, and then every choice, that one included,
        // reaches onExitDialogChoice.
        setChoiceResultListener { choice: Choice ->
            if (choice == Choice.STAY_IN_LESSON) sharedViewModel.onStayInLesson()
            sharedViewModel.onExitDialogChoice(choice)
        }

        setFragmentResultListener("LEAVE_REVIEW_RESULT_KEY") { _, bundle ->
            val leaveAnswer = bundle.getString("Review") ?: return@setFragmentResultListener
            viewModel.logLessonLeftAnswer(leaveAnswer)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate<FragmentLessonItemContainerBinding>(
            inflater, R.layout.fragment_lesson_item_container,
            container, false
        ).apply {
            viewmodel = viewModel
            shared2 = sharedViewModel
            // Binds observation to the view's lifecycle so bound values stop updating when the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        val viewLayout = currentBinding!!.lessonButtonLayout
        // BottomSheetBehavior.from throws unless the layout carries a BottomSheetBehavior in its
        // CoordinatorLayout params.
        BottomSheetBehavior.from(viewLayout).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            disableShapeAnimations()
            // Turning fitToContents off is what enables the half-expanded state that
            // onStateChanged checks below.
            isFitToContents = false

            peekHeight = 78.dp

            observeBottomSheet(viewLifecycleOwner, DefaultBottomSheetCallback)

            // Slide offset drives the fade; the grey-out view is on only in the half-expanded
            // state and cleared by every other state change.
            observeBottomSheet(viewLifecycleOwner, object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    updateFadeForSlideOffset(slideOffset)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    viewModel.showGreyOutView = newState == BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            })
        }


        return currentBinding!!.root

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Must run while the child NavHostFragment still exists and before currentBinding is
        // nulled, since the listener dereferences it.
        getNavController().removeOnDestinationChangedListener(onDestinationChangedListener)
        currentBinding = null
    }

    override fun onPause() {
        super.onPause()
        sharedViewModel.onContainerPaused()
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.onContainerResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedViewModel.onContainerViewCreated()
        // Paired with the removal in onDestroyView, so each view has exactly one registration.
        getNavController().addOnDestinationChangedListener(onDestinationChangedListener)

        // collectLatest cancels an unfinished render when a newer list arrives.
        launchWhenViewStarted { sharedViewModel.exercises.collectLatest(::showLessonItems) }

        // Reads the current item once; showLessonItem skips it when the nav host already restored
        // a destination.
        sharedViewModel.currentItem.value?.let(::showLessonItem)
        launchWhenViewStarted { viewModel.navigationEvents.collect(::onNavigationEvent) }

        launchWhenViewStarted {
            viewModel.validationSheetContent.collectLatest {
                // Each emission of validation sheet content registers another global layout
                // listener with the sheet's behavior.
                addLayoutListener(BottomSheetBehavior.from(currentBinding!!.lessonButtonLayout))
            }
        }

        subscribeToDropDownNotificationActions(viewModel, currentBinding!!.notificationHudContainer, animationRunner)

        launchWhenViewStarted { sharedViewModel.state.collectLatest(::onOrientationChanged) }
        // Collapses the pager spacer to zero height before telling the shared view model it is
        // hidden.
        childFragmentManager.setFragmentResultListener("FLASH_CARDS_PAGER_REQUEST_KEY", viewLifecycleOwner) { _, _ ->
            currentBinding!!.pagerBottomSpace.visibility = View.GONE
            currentBinding!!.pagerBottomSpace.layoutParams.height = 0
            sharedViewModel.onPagerBottomSpaceHidden()
        }

        childFragmentManager.setFragmentResultListener("FLASH_CARDS_PAGER_CURRENT_ITEM_KEY", viewLifecycleOwner) { _, result ->
            viewModel.onFlashCardsPagerItemChanged(result)
        }

        childFragmentManager.setFragmentResultListener("LESSON_CONTENT_REQUEST_KEY", viewLifecycleOwner) { _, _ ->
            viewModel.onLessonContentRequested()
        }

        childFragmentManager.setFragmentResultListener("LESSON_CONTENT_FINISHED", viewLifecycleOwner) { _, _ ->
            viewModel.onLessonContentFinished()
        }


        launchWhenViewStarted { viewModel.showDraggingTooltip.collectLatest { validationSheetDraggingTooltip.show() } }

        currentBinding!!.goodClicked.setOnClickListener {
            viewModel.onContinueFromGood()
        }


        // If the scroll view is already measured, metrics are taken now; otherwise a layout-change
        // listener recomputes them on every layout. For example, a 600 px viewport over 900 px of
        // content gives isContainerCanBeScrolled true and maxScrollY 300.
        currentBinding?.scrollContainer?.let { scrollView ->
            if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
                currentBinding?.let { binding ->
                    val scrollViewHeight = binding.scrollContainer.measuredHeight
                    val contentHeight = binding.nestedScrollViewContainerLayout.measuredHeight

                    isContainerCanBeScrolled = contentHeight > scrollViewHeight
                    maxScrollY = contentHeight - scrollViewHeight
                }
            } else {
                scrollView.addOnLayoutChangeListener { updatedScrollView, _, _, _, _, _, _, _, _ ->
                    (updatedScrollView as? NestedScrollView)?.let { validatedScrollView ->
                        currentBinding?.let { binding ->
                            val scrollViewHeight = validatedScrollView.measuredHeight
                            val contentHeight = binding.nestedScrollViewContainerLayout.measuredHeight

                            isContainerCanBeScrolled = contentHeight > scrollViewHeight
                            maxScrollY = contentHeight - scrollViewHeight
                        }
                    }
                }
            }
        }

        currentBinding?.let { binding ->
            binding.scrollContainer.post {
                observeScrollContainer()
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(currentBinding!!.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            topInset = insets.top
            bottomInset = insets.bottom
            // Returns the insets unconsumed so child views still receive them.
            windowInsets
        }

    }

    /**
     * Throws if nav_host_fragment is absent or is not a NavHostFragment, so it is only valid once
     * the view exists.
     */
    fun getNavController(): NavController {
        val fragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return (fragment as NavHostFragment).navController
    }

    /**
     * The orientation value is ignored; any state emission triggers updateOrientation.
     */
    private fun onOrientationChanged(orientation: String) = helper.updateOrientation()

    /** Starts the exercise graph at [item], unless the graph already shows one (restored with the view). */
    private fun showLessonItem(item: LessonItem) {
        val navController = getNavController()
        // A non-null destination means the graph was already set, for example restored with the
        // view, so it is not replaced.
        if (navController.currentDestination != null) return
        val graph = navController.navInflater.inflate(R.navigation.lesson_item_nav_graph)
        graph.setStartDestination(helper.destinationOf(item))
        // The start destination and its arguments both come from helper, keyed by the lesson id
        // and the item.
        navController.setGraph(graph, helper.argumentsOf(args.lessonId, item))
    }

    private fun onNavigationEvent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.NavigateToNextLessonItem -> sharedViewModel.showNextExercise()
            NavigationEvent.RestartLesson -> sharedViewModel.retryLesson()
            // Navigates only when the lesson in actions is an ExerciseLesson with lesson content;
            // otherwise this event and all unlisted events do nothing.
            NavigationEvent.NavigateToLessonContent -> (sharedViewModel.actions.value as? ExerciseLesson)?.lessonContent?.let {
                getNavController().navigate(helper.destinationOf(it), helper.argumentsOf(args.lessonId, it))
            }
            else -> {}
        }
    }

    private fun showLessonItems(items: List<LessonItems>) {
        val binding = currentBinding ?: return
        // Clears and rebuilds every row so the container always matches the latest emission
        // exactly.
        binding.itemsContainer.removeAllViews()
        items.forEach { item ->
            when (item) {
                is LessonItems.ReviewItem -> binding.itemsContainer.addView(createReviewItemBinding(layoutInflater, item).root)
                is LessonItems.ExerciseItem -> binding.itemsContainer.addView(createExerciseItemBinding(layoutInflater, item).root)
                is LessonItems.LabelItem -> binding.itemsContainer.addView(createLabelItemBinding(layoutInflater, item).root)
            }
        }
    }

    private fun createReviewItemBinding(inflater: LayoutInflater, item: LessonItems.ReviewItem): ItemLessonContentHeaderBinding {
        val parent = currentBinding!!.itemsContainer
        // Inflates against the container for its layout params without attaching; showLessonItems
        // attaches with addView.
        return ItemLessonContentHeaderBinding.inflate(inflater, parent, false).apply {
            this.item = item
        }
    }

    private fun createExerciseItemBinding(inflater: LayoutInflater, item: LessonItems.ExerciseItem): ItemLessonContentTableBinding {
        val parent = currentBinding!!.itemsContainer
        // Same pattern as the review row: the container's params are used, and the row is attached
        // later by addView.
        return ItemLessonContentTableBinding.inflate(inflater, parent, false).apply {
            this.item = item
        }
    }

    private fun createLabelItemBinding(inflater: LayoutInflater, item: LessonItems.LabelItem): ItemLessonContentTextBinding {
        val parent = currentBinding!!.itemsContainer
        return ItemLessonContentTextBinding.inflate(inflater, parent, false).apply {
            this.item = item
            // The label's text is set through setFormattedText in addition to the data-bound item.
            label.setFormattedText(item.text, null)
        }
    }

    private fun addLayoutListener(behavior: BottomSheetBehavior<*>) {
        // Each call adds a new ValidationSheetLayoutListener to the root's view tree observer.
        currentBinding!!.root.viewTreeObserver.addOnGlobalLayoutListener(ValidationSheetLayoutListener(this, behavior))
    }

    // Runs after a post, so the view may already be gone
    private fun observeScrollContainer() {
        // The posted call may run after onDestroyView or after detaching, so both checks guard
        // viewLifecycleOwner and the binding.
        if (view != null && isAdded) {
            currentBinding?.let { binding ->
                binding.scrollContainer.bindScrollChangeListener(viewLifecycleOwner) { _, _, scrollY, _, _ ->
                    updateScrollFade(binding, scrollY)
                }
            }
        }
    }

    // Fades out the scrolling shadow over the last 20% of the scroll range
    private fun updateScrollFade(binding: FragmentLessonItemContainerBinding, scrollY: Int) {
        if (isContainerCanBeScrolled) {
            // Insets widen the range. For example, maxScrollY 300 with 50 px top and 50 px bottom
            // gives maxScroll 400 and fadeStart 320, so scrollY 360 yields alpha 1 - 40/80 = 0.5.
            val maxScroll = maxScrollY + topInset + bottomInset
            val fadeStart = 0.8f * maxScroll
            val scroll = scrollY.toFloat()
            binding.validationSheetScrollingFade.alpha = when {
                scroll <= fadeStart -> 1f
                scrollY >= maxScroll -> 0f
                else -> 1f - (scroll - fadeStart) / (maxScroll - fadeStart)
            }
        }
    }

    // Fades the scrolling shadow in near the collapsed state and, if the content can't scroll, out near the expanded state
    private fun updateFadeForSlideOffset(slideOffset: Float) {
        // When content can't scroll, a slide offset of 0.95 gives (0.05)/0.1 = 0.5. In every case
        // 0.15 gives 0.5, and offsets of 0.1 or below, including negative ones, give 0. Between
        // 0.2 and 0.9, or above 0.2 when the content scrolls, no branch matches and alpha keeps
        // its last value.
        val canBeScrolled = isContainerCanBeScrolled
        if (!canBeScrolled && slideOffset == 1f) {
            currentBinding!!.validationSheetScrollingFade.alpha = 0f
        } else if (!canBeScrolled && slideOffset > 0.9f) {
            currentBinding!!.validationSheetScrollingFade.alpha = (1f - slideOffset) / (1f - 0.9f)
        } else if (slideOffset <= 0.1f) {
            currentBinding!!.validationSheetScrollingFade.alpha = 0f
        } else if (slideOffset < 0.2f) {
            currentBinding!!.validationSheetScrollingFade.alpha = (slideOffset - 0.1f) / 0.1f
        }
    }

}
