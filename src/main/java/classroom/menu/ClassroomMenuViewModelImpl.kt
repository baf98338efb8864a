/*
 * Exposes the classroom menu's entries as a state flow built from the stored user. Each clicked
 * entry is sent through an action channel to whoever collects it.
 */
package classroom.menu

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import user.UserRepository

/** The classroom menu: the user's lessons, the shop for users without pro, and leaving the class. */
class ClassroomMenuViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), ClassroomMenuViewModel {

    /**
     * The menu fragment collects this channel and carries out each entry it receives.
     */
    override val actions: ActionChannel<ClassroomMenuItem> = actionChannel(this)

    /**
     * Null users are skipped, so the list stays empty until a user arrives. SHOP is dropped for a
     * pro user, who sees only LESSONS and LEAVE. Collection starts eagerly when the view model is
     * built.
     */
    override val menuItems: StateFlow<List<ClassroomMenuItem>> = userRepository.observeUser(100L).filterNotNull()
        .map { user -> ClassroomMenuItem.entries.filter { it != ClassroomMenuItem.SHOP || !user.isPro } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override fun onMenuItemClicked(item: ClassroomMenuItem) {
        // The clicked item goes to the collectors unchanged.
        actions.send(item)
    }
}
