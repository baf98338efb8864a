package learn

import actions.ActionsProvider
import app.clock.TaskScheduler
import app.clock.Update
import app.dashboard.learn.SectionIndicator
import base.BaseView
import com.belriria.student.feature.dashboard.learn.FabState
import com.belriria.student.feature.dashboard.learn.LearnAction
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.user.User
import engagement.UserEngagementController
import items.ExerciseItem
import kotlinx.coroutines.flow.StateFlow
import level.LevelInfo

/** What the learn tab asks of its view model. */
interface LearnViewModel : BaseView, TaskScheduler, UserEngagementController, ActionsProvider<LearnAction> {
    val user: StateFlow<User?>
    val currentLevelInfo: StateFlow<LevelInfo?>
    val fabState: StateFlow<FabState>
    val isLevelLoading: StateFlow<Boolean>
    val levelContentItems: StateFlow<List<ExerciseItem>>
    val sectionIndicators: StateFlow<List<SectionIndicator>>
    val timerVisibility: StateFlow<Update>

    fun onLevelInfoClicked()
    fun onPromotionCodeRedeemed(promotionCode: String?)
    fun onLanguageLevelUpdated()
    fun onAutomaticScrollStarted()
    fun onAutomaticScrollEnded()
    fun onAutomaticScrollCancelled()
    fun onVisibleItemsChanged(firstVisibleItem: Int, lastVisibleItem: Int, firstCompletelyVisible: Int)
    fun onVisibleRangeChanged(indexFromLoadItems: Int, indexToLoadItems: Int)
    fun onTabSelected(tabPosition: Int)
    fun onLevelContentLaidOut()
    fun onTabsLaidOut()
    fun onBackClicked()
    fun onInfoDismissed()
    fun onLockIconAnimationEnded(lessonItem: ExerciseItem.LessonItem)
    fun onPause()
    fun onResume()
    fun onFabClicked()
    fun onItemClicked(item: ExerciseItem)

    /** Takes the deep links the learn tab handles: a lesson, a course, an exercise or a section tab. */
    fun handleDeeplink(action: DeeplinkAction)

    /** A screen opened from the learn tab came back with a result, e.g. a changed level. */
    fun onResultReceived()
}
