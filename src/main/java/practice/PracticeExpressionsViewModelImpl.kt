/*
 * Keeps the vocabulary page's state in three state flows: the statistics, which start as null; the
 * tiles, which start as four placeholders; and whether the page is scrolled to its end. onStart
 * launches both repository loads into viewModelScope, and each load restarts itself through its
 * retry. onStart then picks at most one tooltip to show. The fragment reads the flows and reports
 * clicks and scrolling back; these turn into one-off actions on the actions channel.
 */
package practice

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import crashlytics.CrashlyticsLogger
import expression.ExpressionRepository
import expression.ExpressionStatistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import practiceexpressions.ExpressionCategoryItem
import practiceexpressions.PracticeExpressionsAction
import practiceexpressions.PracticeExpressionsViewModel
import user.UserRepository
import usersettings.LessonIntroData
import usersettings.UserSettingsRepository

/**
 * The vocabulary page of the practice tab: the learner's statistics and the expression lists to
 * open (active, passive and favourite expressions, then one per category), reloaded on each start.
 */
class PracticeExpressionsViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val expressionRepository: ExpressionRepository,
    private val userSettingsRepository: UserSettingsRepository,
) : BaseViewModel(crashlytics, userRepository), PracticeExpressionsViewModel {

    /**
     * One-off actions for the fragment, bound to this view model.
     */
    override val actions: ActionChannel<PracticeExpressionsAction> = actionChannel(this)

    private val statistics = MutableStateFlow<ExpressionStatistics?>(null)

    /**
     * Starts as four placeholders, so the grid has tiles before the first load arrives.
     */
    private val categories = MutableStateFlow<List<ExpressionCategoryItem>>(placeholders)

    private val scrolledToEnd = MutableStateFlow(false)

    /**
     * Inverts the scroll flag: it is true while the page is not scrolled to its end, and also true
     * before the first value is collected.
     */
    override val canShowOverlay: StateFlow<Boolean> =
        scrolledToEnd.map { !it }.stateIn(viewModelScope, sharingStarted, true)

    /**
     * Runs on every start, so the statistics and categories are fetched again each time.
     */
    override fun onStart() {
        loadStatistics()
        loadCategories()
        viewModelScope.launch { showNextTooltip() }
    }

    private fun loadStatistics() {
        // Each emission replaces the previous statistics. The retry named getExpressionStatistics
        // calls this method again, which starts a new collection.
        expressionRepository.getStatistics()
            .onEach { statistics.value = it }
            .processErrors { retry("getExpressionStatistics") { loadStatistics() } }
            .launchIn(viewModelScope)
    }

    private fun loadCategories() {
        // Each emission replaces all tiles with the three fixed lists first, then one Category per
        // loaded category keyed by its id; e.g. two loaded categories give five tiles.
        expressionRepository.getCategories()
            .onEach { loaded -> categories.value = fixedLists + loaded.map { ExpressionCategoryItem.Category(it.id, ExpressionListType.Category(it.id, it.name)) } }
            .processErrors { retry("getExpressionCategories") { loadCategories() } }
            .launchIn(viewModelScope)
    }

    /**
     * The pager tooltip comes first, the vocabulary strength one on a later start; each shows once,
     * after it is stored as shown.
     */
    private suspend fun showNextTooltip() {
        // Reads each flag once with first(); a setting that was never stored counts as false, i.e.
        // not yet shown.
        val (key, action) = when {
            !userSettingsRepository.observe(LessonIntroData.PRACTICE_PAGER_TOOLTIP_SHOWN, false).first() ->
                LessonIntroData.PRACTICE_PAGER_TOOLTIP_SHOWN to PracticeExpressionsAction.ShowPagerTooltip
            !userSettingsRepository.observe(LessonIntroData.VOCABULARY_STRENGTH_TOOLTIP_SHOWN, false).first() ->
                LessonIntroData.VOCABULARY_STRENGTH_TOOLTIP_SHOWN to PracticeExpressionsAction.ShowVocabularyStrengthTooltip
            else -> return
        }
        // The action is sent from onEach of the update flow, so it follows the flag being stored.
        processErrors(userSettingsRepository.update(mapOf(key to true)))
            .onEach { actions.send(action) }
            .launchIn(viewModelScope)
    }

    /**
     * Drops the initial null, so collectors see nothing until the first load.
     */
    override fun practiceWithProgress(): Flow<ExpressionStatistics> = statistics.filterNotNull()

    /**
     * A read-only view; new collectors get the placeholders at once.
     */
    override fun previewExpressions(): Flow<List<ExpressionCategoryItem>> = categories.asStateFlow()

    override fun setScrolledToEnd(scrolledToEnd: Boolean) {
        this.scrolledToEnd.value = scrolledToEnd
    }

    override fun onCategoryClicked(item: ExpressionCategoryItem) {
        // Taps on placeholders do nothing.
        if (item is ExpressionCategoryItem.Category) actions.send(PracticeExpressionsAction.OpenExpressionList(item.type))
    }

    override fun onExpressionStrengthInfoClicked() {
        actions.send(PracticeExpressionsAction.ShowExpressionStrengthInfo)
    }

    private companion object {
        /**
         * Ids -1 to -4.
         */
        val placeholders = (1L..4L).map { ExpressionCategoryItem.Placeholder(-it) }
        /**
         * Ids -10, -11 and -12 for Active, Passive and Favourite, kept apart from the
         * placeholders' -1 to -4.
         */
        val fixedLists = listOf(ExpressionListType.Active, ExpressionListType.Passive, ExpressionListType.Favourite)
            .mapIndexed { index, type -> ExpressionCategoryItem.Category(-index - 10L, type) }
    }
}
