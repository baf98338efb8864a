package app.feature.profile

import actions.ActionsProvider
import app.clock.Update
import base.BaseView
import chooser.LanguageChooserItem
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import levels.LabeledItem
import notification.DropDownNotificationProvidedViewModel
import results.LearningResults

/** What the profile tab asks of its view model. */
interface ProfileViewModel : BaseView, ActionsProvider<NavigationEvent>, DropDownNotificationProvidedViewModel {
    /** The user as the last snapshot saw it, to tell a level up. */
    val oldUser: MutableStateFlow<User?>
    val user: StateFlow<User?>

    /** True while the user is above the level of the last snapshot, until the level-up is shown. */
    val showOldLevel: StateFlow<Boolean>
    val isFirstLoading: StateFlow<Boolean>
    val leaveReviewButtonVisibility: StateFlow<Update>
    val showMissingFeatures: StateFlow<Boolean>
    val currentLanguage: StateFlow<LanguageChooserItem>
    val currentLevel: StateFlow<LabeledItem<String?>?>
    val learningResults: StateFlow<LearningResults?>

    fun setScrolledToBottom(isScrolledToBottom: Boolean)
    fun onCertificatesClick()
    fun onLeaderboardClick()
    fun onLeaveReviewClick()
    fun onSettingsClick()
    fun onLanguageClick()
    fun onLevelClick()

    /** The level text showed: the ring fills up to the user's progress towards the next level. */
    fun onLevelTextViewFadeIn()
    fun onProfileRefresh()
    fun onStart()
    fun onStop()
    fun snapshotUser()
    fun hideOldLevel()
}
