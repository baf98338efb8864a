/*
 * Builds the learn screen's level content, section tabs, floating button and timer state, and
 * sends UI commands through an action channel. Loading fetches a content skeleton for the user's
 * current level. That skeleton is combined with the level info, the user, lesson progress,
 * lock-animation ids and the info-dismissed flag into list items. Scroll callbacks from the view
 * feed visible indexes, which drive tab selection, the button's visibility and progress loading
 * for the visible range. The loading flag clears only after the view calls onLevelContentLaidOut
 * for a level whose info and skeleton are both present. onPause cancels progress loading.
 */
package com.belriria.student.feature.dashboard.learn

import channel.ActionChannel
import channel.actionChannel
import androidx.lifecycle.viewModelScope
import app.settings.flows.AppSettingsRepository
import base.BaseViewModel
import com.belriria.student.R
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.user.User
import com.belriria.student.network.error.BelririaApiError
import content.ContentRepository
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import engagement.UserEngagementController
import events.Event
import eventbus.EventBus
import flavor.Flavor
import vibration.VibrationType
import vibration.VibrationHelper
import items.ExerciseItem
import items.mapToLevelContentItems
import items.placeholderItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import learn.LearnViewModel
import app.dashboard.learn.SectionIndicator
import app.dashboard.learn.TooltipFlowsCoroutine
import learn.SectionPosition
import learn.createSectionIndicators
import lesson.LessonRepository
import level.LevelInfo
import app.lesson.mapping.LessonProgress
import resources.ResourceProvider
import skeleton.ExerciseText
import skeleton.SkeletonItem
import subscription.SubscriptionRepository
import app.clock.TaskScheduler
import app.clock.Update
import analytics.Analytics
import user.UserRepository
import usersettings.UserSettingsRepository

/**
 * Timer and engagement calls are delegated to the injected learningTimer and
 * userEngagementController, so onResume can call start and checkEngagement on them directly.
 */
class LearnViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val contentRepository: ContentRepository,
    private val lessonRepository: LessonRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val flavor: Flavor,
    private val dateTimeProvider: DateTimeProvider,
    private val learningTimer: TaskScheduler,
    private val eventBus: EventBus,
    private val analytics: Analytics,
    val userEngagementController: UserEngagementController,
    private val resourceProvider: ResourceProvider,
    private val appSettingsRepository: AppSettingsRepository,
    private val vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository),
    LearnViewModel,
    TaskScheduler by learningTimer,
    UserEngagementController by userEngagementController {

    /**
     * Bounds of the range last reported by onVisibleRangeChanged; the button collector in init
     * compares the next lesson index against them.
     */
    private var indexFromLoadItems = 0
    private var indexToLoadItems = 0
    /**
     * True between onAutomaticScrollStarted and its end or cancel; during that time, scroll
     * callbacks leave the tab-driving position unchanged, so a programmatic scroll does not flip
     * tabs along the way.
     */
    private var isAutomaticScrollInProgress = false

    override val actions: ActionChannel<LearnAction> = actionChannel(this)

    private val _user = MutableStateFlow<User?>(null)
    override val user: StateFlow<User?> = _user.asStateFlow()

    /**
     * Lesson id to progress; loadLessonsProgress merges new entries in, and cancelLessonProgress
     * clears the map.
     */
    val lessonsProgress = MutableStateFlow<Map<Long, LessonProgress>>(emptyMap())
    /**
     * Null until the first load; refreshLevel resets it to an empty list rather than null.
     */
    private val contentSkeleton = MutableStateFlow<List<SkeletonItem>?>(null)
    /**
     * Ids of locked bonus lessons that were tapped; each id is removed again when the view reports
     * that its animation ended.
     */
    private val lessonIdsToAnimateLockIcon = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * Holds the first completely visible item, or the first visible item when none is complete;
     * findTabIndexForSection maps it to a tab.
     */
    private val firstCompletelyVisibleItemIndex = MutableStateFlow(0)
    private val selectedTabIndex = MutableStateFlow(0)
    private val _currentLevelInfo = MutableStateFlow<LevelInfo?>(null)
    override val currentLevelInfo: StateFlow<LevelInfo?> = _currentLevelInfo.asStateFlow()
    /**
     * Prevents onResume from starting a second level info load while one is running.
     */
    private val isCurrentLevelInfoLoading = MutableStateFlow(false)
    private val isLevelContentLaidOut = MutableStateFlow(false)
    val isGlobalLayoutCompleted: StateFlow<Boolean> get() = isLevelContentLaidOut
    /**
     * Index of the first unlocked lesson item in levelContentItems, or null when there is none.
     */
    val nextLessonToContinueWithIndex = MutableStateFlow<Int?>(null)

    private val _fabState = MutableStateFlow<FabState>(FabState.Hidden)
    /**
     * Each value passing through also sends UpdateFabVisibility; the StateFlow skips equal
     * consecutive values, so setting the same state twice sends nothing new.
     */
    override val fabState: StateFlow<FabState> =
        _fabState
            .onEach { actions.send(LearnAction.UpdateFabVisibility(it != FabState.Hidden)) }
            .stateIn(viewModelScope, sharingStarted, FabState.Hidden)
    private val _isLevelLoading = MutableStateFlow(true)
    override val isLevelLoading: StateFlow<Boolean> = _isLevelLoading.asStateFlow()

    private val lastVisibleItemIndex = MutableStateFlow(-1)

    /**
     * Emits nothing until level info, skeleton and user are all non-null, so the placeholder items
     * stay until then. The lock ids and the dismissed flag are paired so that six inputs fit the
     * five-flow combine.
     */
    override val levelContentItems: StateFlow<List<ExerciseItem>> =
        combine(
            currentLevelInfo.filterNotNull(),
            contentSkeleton.filterNotNull(),
            userRepository.observeUser(100L).filterNotNull(),
            lessonsProgress,
            combine(lessonIdsToAnimateLockIcon, appSettingsRepository.observeInfoItemDismissed(), ::Pair),
        ) { levelInfo, skeleton, currentUser, progress, (lockIconLessonIds, isInfoDismissed) ->
            mapToLevelContentItems(levelInfo, skeleton, currentUser, progress, lockIconLessonIds, isInfoDismissed)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, placeholderItems())

    /**
     * mapLatest drops an unfinished indicator build when a newer skeleton arrives.
     */
    override val sectionIndicators: StateFlow<List<SectionIndicator>> =
        contentSkeleton
            .filterNotNull()
            .mapLatest { skeleton -> createSectionIndicators(skeleton) }
            .stateIn(viewModelScope, sharingStarted, emptyList())

    /**
     * Recomputed only when the last visible index or the user changes, and it reads the items'
     * current value. Example: with 20 items and a non-Pro user, last visible 19 hides the timer
     * and 18 shows it.
     */
    override val timerVisibility: StateFlow<Update> =
        combine(lastVisibleItemIndex, user.filterNotNull()) { lastVisibleIndex, currentUser ->
            when {
                currentUser.isPro -> Update.HIDE
                // The timer is hidden while the last content item is on screen
                lastVisibleIndex != levelContentItems.first().lastIndex -> Update.SHOW
                else -> Update.HIDE
            }
        }.stateIn(viewModelScope, sharingStarted, Update.UNINITIALIZED)

    /**
     * Set whenever a content load completes; onResume compares it with the current time to decide
     * on a reload.
     */
    private var contentSkeletonTimestamp = dateTimeProvider.epochTime
    /**
     * Separate from viewModelScope so that pausing can cancel progress loads alone; it is replaced
     * after each cancel so later launches can run.
     */
    private var lessonProgressScope = CoroutineScope(Dispatchers.Main + Job())

    init {
        loadLevelContentItems()
        // Tooltip logic runs in viewModelScope and receives this view model.
        viewModelScope.launch { TooltipFlowsCoroutine(this@LearnViewModelImpl)() }

        viewModelScope.launch {
            userRepository.observeUser(100L).filterNotNull().collect { _user.value = it }
        }

        viewModelScope.launch {
            selectedTabIndex.collectLatest { actions.send(LearnAction.SelectTab(it)) }
        }

        viewModelScope.launch {
            // Each new scroll position selects the tab whose section contains it.
            firstCompletelyVisibleItemIndex.collectLatest {
                selectedTabIndex.value = findTabIndexForSection(it)
            }
        }

        viewModelScope.launch {
            // Before indicators exist, findTabIndexForSection returns 0, so the tab is recomputed
            // once they arrive or change.
            sectionIndicators
                .filter { it.isNotEmpty() }
                .collectLatest {
                    selectedTabIndex.value = findTabIndexForSection(firstCompletelyVisibleItemIndex.value)
                }
        }

        viewModelScope.launch {
            // Loading follows the layout flag only once a level's info and skeleton are both
            // present. Until then, _isLevelLoading keeps whatever refreshLevel or onStart set.
            combine(
                currentLevelInfo.filterNotNull(),
                contentSkeleton.filterNotNull(),
                isLevelContentLaidOut,
            ) { _, _, isLaidOut -> isLaidOut }
                .collectLatest { isLaidOut -> _isLevelLoading.value = !isLaidOut }
        }

        viewModelScope.launch {
            // This only ever shows the button. Example: next lesson 40 with range 0..25 shows it;
            // hiding happens in onVisibleItemsChanged.
            nextLessonToContinueWithIndex.filterNotNull().collectLatest { index ->
                if (index !in indexFromLoadItems..indexToLoadItems) {
                    _fabState.value = FabState.Visible
                }
            }
        }

        viewModelScope.launch {
            eventBus.subscribe(Event.EarnedXPEvent::class) { loadLevelContentItems() }
        }

        viewModelScope.launch {
            // Recomputed on each item list; a list with no unlocked lesson clears the index.
            levelContentItems.collectLatest { items ->
                val index = items.indexOfFirst { it is ExerciseItem.LessonItem && !it.isLocked }
                nextLessonToContinueWithIndex.value = if (index != -1) index else null
            }
        }

        viewModelScope.launch {
            subscriptionRepository.subscriptionChanges().collect { loadLevelContentItems() }
        }

        viewModelScope.launch {
            userSettingsRepository.languageLevelChanges().collect { onLanguageLevelUpdated() }
        }
    }

    /**
     * Later results overwrite earlier entries with the same lesson id; cancelLessonProgress
     * cancels the scope this runs in.
     */
    fun loadLessonsProgress(lessonIds: ArrayList<Long>) {
        lessonProgressScope.launch {
            val progress = lessonRepository.getLessonsProgress(lessonIds)
            lessonsProgress.update { it + progress }
        }
    }

    private suspend fun fetchCurrentLevel(): Int {
        return userRepository.getUser().currentLevel
    }

    // Returns false when the error has been shown to the user
    private fun handleError(error: Throwable): Boolean {
        // Only these five API error codes send ShowError; every other error, including non-API
        // ones, returns true without an action.
        if (error is BelririaApiError) {
            val code = error.code
            if (code == 602 || code == 606 || code == 616 || code == 608 || code == 609) {
                actions.send(LearnAction.ShowError(error.message))
                return false
            }
        }
        return true
    }

    /**
     * Called before a reload so the view shows loading again and waits for a fresh layout
     * callback.
     */
    private fun refreshLevel() {
        isLevelContentLaidOut.value = false
        _isLevelLoading.value = true
        _currentLevelInfo.value = null
        contentSkeleton.value = emptyList()
    }

    private fun updateContentSkeletonTimestamp() {
        contentSkeletonTimestamp = dateTimeProvider.epochTime
    }

    /**
     * Receives an item index, which here is the next lesson index, and centers that item before
     * selecting its tab.
     */
    private fun selectTab(sectionId: Int) {
        actions.send(LearnAction.ScrollToItem(sectionId, SectionPosition.CENTER))
        selectedTabIndex.value = findTabIndexForSection(sectionId)
    }

    override fun onLevelInfoClicked() {
        actions.send(LearnAction.OpenLevelInfo)
    }

    override fun onPromotionCodeRedeemed(promotionCode: String?) {
        if (promotionCode != null) {
            // For each redemption result, content is reloaded and PromotionCodeRedeemed is sent;
            // handleError may show the error first.
            viewModelScope.launch {
                subscriptionRepository
                    .redeemPromotionCode(promotionCode)
                    .handleErrors { handleError(it) }
                    .mapLatest { result ->
                        loadLevelContentItems()
                        LearnAction.PromotionCodeRedeemed(result)
                    }
                    .collect(actions::send)
            }
        } else {
            actions.send(
                LearnAction.ShowError(
                    resourceProvider.getString(R.string.error_something_went_wrong)
                )
            )
        }
    }

    override fun onLanguageLevelUpdated() {
        viewModelScope.launch {
            // Resetting first makes the loading state visible before the new content and level
            // info arrive.
            refreshLevel()
            loadLevelContentItems()
            _currentLevelInfo.value = contentRepository.getLevelInfo(fetchCurrentLevel())
        }
    }

    override fun onAutomaticScrollStarted() {
        isAutomaticScrollInProgress = true
    }

    override fun onVisibleItemsChanged(
        firstVisibleItem: Int,
        lastVisibleItem: Int,
        firstCompletelyVisible: Int,
    ) {
        lastVisibleItemIndex.value = lastVisibleItem

        viewModelScope.launch {
            // Without a next lesson the button is left as it is. Example: next lesson 12 with
            // visible 5..10 shows the button, and with 5..15 it hides it.
            val nextLessonIndex = nextLessonToContinueWithIndex.value ?: return@launch
            _fabState.value =
                if (nextLessonIndex in firstVisibleItem..lastVisibleItem) FabState.Hidden else FabState.Visible
        }

        // -1 means no item is fully visible, so the first visible item stands in.
        val itemPosition =
            if (firstCompletelyVisible != -1) firstCompletelyVisible else firstVisibleItem
        if (!isAutomaticScrollInProgress) {
            firstCompletelyVisibleItemIndex.value = itemPosition
        }
    }

    override fun onTabSelected(tabPosition: Int) {
        selectedTabIndex.value = tabPosition
        // tabPosition must be a valid index into the current indicators; handleDeeplink waits for
        // that before calling.
        val sectionId = sectionIndicators.value[tabPosition].id
        actions.send(LearnAction.ScrollToItem(sectionId, SectionPosition.TOP))
    }

    override fun onAutomaticScrollEnded() {
        isAutomaticScrollInProgress = false
        // Re-sends the tab that was chosen before the automatic scroll, now that scroll updates
        // are read again.
        actions.send(LearnAction.SelectTab(selectedTabIndex.value))
    }

    fun cancelLessonProgress() {
        // Cancelling a scope stops any new launch in it from running, so a fresh scope is created.
        lessonProgressScope.cancel()
        lessonProgressScope = CoroutineScope(Dispatchers.Main + Job())
        lessonsProgress.value = emptyMap()
    }

    override fun onLevelContentLaidOut() {
        isLevelContentLaidOut.value = true
    }

    /**
     * Example: indicator ids 0, 5 and 12 with 20 skeleton items: position 7 lies in 5 until 12,
     * giving tab 1, and 15 gives tab 2. Any position outside every section gives 0.
     */
    fun findTabIndexForSection(sectionId: Int): Int {
        val indicators = sectionIndicators.value
        indicators.forEachIndexed { index, indicator ->
            // A section spans up to the start of the next one; the last one runs to the end of the content
            val sectionEnd =
                if (index < indicators.lastIndex) indicators[index + 1].id else contentSkeleton.value!!.size
            if (sectionId in indicator.id until sectionEnd.toLong()) {
                return index
            }
        }

        return 0
    }

    fun loadLevelContentItems() {
        // The view must report layout again before loading can clear.
        isLevelContentLaidOut.value = false

        viewModelScope.launch {
            // zip pairs each content emission with one user emission, so every skeleton waits for
            // a user value.
            val userUpdates = userRepository.observeUser(100L).filterNotNull()
            contentRepository
                .getLevelContent(fetchCurrentLevel())
                .zip(userUpdates) { levelContent, _ -> levelContent }
                .onStart { _isLevelLoading.value = true }
                .handleErrors { handleError(it) }
                .onCompletion { updateContentSkeletonTimestamp() }
                .collectLatest { skeleton -> contentSkeleton.value = skeleton }
        }
    }

    override fun onTabsLaidOut() {
        actions.send(LearnAction.RestoreSelectedTab(selectedTabIndex.value))
    }

    override fun onBackClicked() {
        actions.send(LearnAction.NavigateBack)
    }

    override fun onCleared() {
        // viewModelScope is cancelled separately, but this hand-made scope has to be cancelled
        // here.
        lessonProgressScope.cancel()
    }

    override fun onInfoDismissed() {
        actions.send(LearnAction.DismissInfo)
    }

    override fun onLockIconAnimationEnded(lessonItem: ExerciseItem.LessonItem) {
        // Removing the id lets the same lesson animate again on a later tap.
        lessonIdsToAnimateLockIcon.update { it - lessonItem.id }
    }

    override fun onPause() {
        // Drops pending progress loads and the progress already loaded.
        cancelLessonProgress()
    }

    override fun onResume() {
        userEngagementController.checkEngagement()
        // Content is reloaded when at least one unit of timeBetween has passed since the last
        // completed load.
        if (dateTimeProvider.timeBetween(contentSkeletonTimestamp, dateTimeProvider.epochTime) >= 1L) {
            viewModelScope.launch {
                refreshLevel()
                loadLevelContentItems()
            }
        }
        if (!isCurrentLevelInfoLoading.value) {
            viewModelScope.launch {
                isCurrentLevelInfoLoading.value = true
                _currentLevelInfo.value = contentRepository.getLevelInfo(fetchCurrentLevel())
                isCurrentLevelInfoLoading.value = false
            }
        }
        viewModelScope.launch {
            // A retry runs the whole onResume again, including the reload check and level info
            // load.
            processErrors(learningTimer.start()) { setGroup("learnFragmentGroup"); retry("syncTimer") { onResume() } }.collect()
        }
    }

    override fun onAutomaticScrollCancelled() {
        isAutomaticScrollInProgress = false
    }

    override fun onFabClicked() {
        viewModelScope.launch {
            // first returns the current value, which may be null; in that case the view scrolls to
            // the current item instead.
            val nextLessonToOpen = nextLessonToContinueWithIndex.first()
            if (nextLessonToOpen != null) {
                selectTab(nextLessonToOpen)
            } else {
                actions.send(LearnAction.ScrollToCurrent(SectionPosition.CENTER))
            }

            // Vibrates in both cases.
            vibrator.vibrate(VibrationType.TAP)
        }
    }

    override fun onItemClicked(item: ExerciseItem) {
        if (item is ExerciseItem.LessonItem) {
            // Taps on loading items do nothing.
            if (!item.isLoading) {
                if (item.isLocked) {
                    when (item.type) {
                        ExerciseText.BONUS -> {
                            // A locked bonus lesson only animates its lock icon.
                            lessonIdsToAnimateLockIcon.update { it + item.id }
                        }

                        ExerciseText.PA_EXAM_FOR_LEVEL,
                        ExerciseText.PA_EXAM_FOR_TOPIC -> {
                            // Exam items are expected to carry an examRequirement; the assertion
                            // throws when it is missing.
                            actions.send(
                                LearnAction.ShowInfo(
                                    InfoType.PublicAdministrationExamRequirement(
                                        item.examRequirement!!.title,
                                        item.examRequirement.description,
                                    )
                                )
                            )
                        }

                        else -> {
                            actions.send(
                                LearnAction.OpenSales(
                                    SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)
                                )
                            )
                        }
                    }
                } else {
                    viewModelScope.launch {
                        actions.send(LearnAction.OpenLesson(item.id))
                    }
                }
            }
        } else if (item is ExerciseItem.InfoItem && !item.isLoading) {
            viewModelScope.launch {
                // A tap on the info item stores the dismissal; levelContentItems reacts through
                // observeInfoItemDismissed.
                appSettingsRepository.dismissInfoItem()
            }
        }
    }

    override fun onVisibleRangeChanged(indexFromLoadItems: Int, indexToLoadItems: Int) {
        this.indexFromLoadItems = indexFromLoadItems
        this.indexToLoadItems = indexToLoadItems
        viewModelScope.launch {
            val skeleton = contentSkeleton.value ?: return@launch
            val lessonIds = ArrayList<Long>()
            // The end is capped at the skeleton's last index. Example: range 10..30 with 25 items
            // loads ids 10 to 24; a start past the end loads nothing.
            for (index in this@LearnViewModelImpl.indexFromLoadItems..minOf(this@LearnViewModelImpl.indexToLoadItems, skeleton.lastIndex)) {
                lessonIds.add(skeleton[index].id)
            }
            loadLessonsProgress(lessonIds)
        }
    }

    /**
     * A lesson link (an exercise link names a lesson too) opens the lesson when the learner's level has it; a tab
     * link selects the section tab once the sections are known; a promotion code link redeems the code.
     */
    override fun handleDeeplink(action: DeeplinkAction) {
        // The Tab case waits until the indicators include the index, so onTabSelected cannot index
        // past the list.
        viewModelScope.launch {
            when (action) {
                is DeeplinkAction.Lesson -> openLinkedLesson(action.lessonId)
                is DeeplinkAction.Exercise -> openLinkedLesson(action.exerciseId)
                is DeeplinkAction.Tab -> {
                    sectionIndicators.first { action.index in it.indices }
                    onTabSelected(action.index)
                }
                is DeeplinkAction.PromotionCode -> onPromotionCodeRedeemed(action.promotionCode)
                else -> Unit
            }
        }
    }

    private suspend fun openLinkedLesson(lessonId: Long) {
        // Waits for a list with no loading lesson item, then looks the id up; an id not in the
        // level is ignored.
        val item = levelContentItems.first { items -> items.none { it is ExerciseItem.LessonItem && it.isLoading } }
            .filterIsInstance<ExerciseItem.LessonItem>()
            .firstOrNull { it.id == lessonId }
        if (item != null) onItemClicked(item)
    }

    /** The level changed in the level chooser: the user, whose level it is, and then the level are loaded again. */
    override fun onResultReceived() {
        viewModelScope.launch {
            // The level info comes from the freshly fetched user's level, and the retry runs the
            // whole fetch again.
            processErrors(userRepository.fetchUser().map { user -> user to contentRepository.getLevelInfo(user.currentLevel) }) {
                setGroup("learnFragmentGroup")
                retry("updateUserLevel") { onResultReceived() }
            }.collect { (_, levelInfo) ->
                refreshLevel()
                loadLevelContentItems()
                _currentLevelInfo.value = levelInfo
            }
        }
    }
}
