package destination

import app.deeplink.DeeplinkTarget
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import user.UserRepository

/**
 * A user not signed in is taken to the welcome screen. A signed-in user goes where the link names:
 * practice scenarios to practice, class joins to the classroom, shop links to the shop, navigation
 * links to their target, anything else to the learn tab.
 */
class DestinationResolverImpl(private val userRepository: UserRepository) : DestinationResolver<DeeplinkAction> {

    override suspend fun resolve(action: DeeplinkAction): DeeplinkTarget {
        if (userRepository.observeUser(100L).first() == null) return DeeplinkTarget.WELCOME
        return when (action) {
            is DeeplinkAction.Navigation -> action.target
            is DeeplinkAction.PracticeScenario -> DeeplinkTarget.PRACTICE
            is DeeplinkAction.ClassJoin -> DeeplinkTarget.CLASSROOM
            DeeplinkAction.Payment.Shop -> DeeplinkTarget.SHOP
            else -> DeeplinkTarget.LEARN
        }
    }
}

class DestinationResolverImplFactory(
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<DestinationResolverImpl> {
    override fun get() = DestinationResolverImpl(userRepositoryProvider.get())
}
