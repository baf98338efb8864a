package deeplinkhandler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.deeplink.DeeplinkTarget
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import deeplink.DeeplinkActionObserver
import deeplinkprocessor.ActivityDelegate
import destination.DestinationResolver
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import user.UserRepository

/**
 * Hands the pending deep link to the screens that observe it. Links into the user's content wait
 * until a user is signed in; sign-in links, class joins, welcome navigation and unknown links are
 * handed on at once.
 */
class DeeplinkHandler(
    private val deeplinkProcessor: ActivityDelegate,
    private val userRepository: UserRepository,
    private val destinationResolver: DestinationResolver<DeeplinkAction>,
) : DeeplinkActionObserver {

    override fun setUp(lifecycleOwner: LifecycleOwner, onAction: (DeeplinkAction) -> Any?) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(deeplinkProcessor.action, userRepository.observeUser(100L)) { action, user ->
                    action?.takeIf { user != null || !it.needsUser() }
                }
                    .distinctUntilChanged()
                    .filterNotNull()
                    .collect { action -> if (onAction(action) != false) deeplinkProcessor.consume(action) }
            }
        }
    }

    /** Where the pending link takes the user; without a link, where the app starts. */
    suspend fun destination(): DeeplinkTarget =
        destinationResolver.resolve(deeplinkProcessor.action.value ?: DeeplinkAction.Unknown)

    private fun DeeplinkAction.needsUser() = when (this) {
        is DeeplinkAction.AuthenticationAction, is DeeplinkAction.DktRedirect, is DeeplinkAction.ClassJoin,
        DeeplinkAction.Unknown -> false
        is DeeplinkAction.Navigation -> target != DeeplinkTarget.WELCOME
        else -> true
    }
}
