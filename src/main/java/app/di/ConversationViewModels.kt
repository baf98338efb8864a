/*
 * Supplies the conversation speed and guide view models, each fetched from the given fragment's
 * ViewModelStore. Repeat calls on one fragment share an instance.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideViewModel
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedViewModel
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.ConversationSpeedViewModelImpl
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Keyed by ConversationSpeedViewModelImpl. The factory from the provider runs only if the
 * fragment's store lacks that key.
 */
object ConversationSpeedViewModelProvider {
    @JvmStatic
    fun provideConversationSpeedViewModel(fragment: Fragment, provider: Provider<out ConversationSpeedViewModelImpl>): ConversationSpeedViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ConversationSpeedViewModelImpl::class.java)
        )
}

/**
 * Follows the same pattern, keyed by ConversationGuideViewModelImpl. Any Fragment is accepted, so
 * the instance lives in whichever fragment's store is passed.
 */
object ConversationGuideViewModelProvider {
    @JvmStatic
    fun provideConversationGuideViewModel(fragment: Fragment, provider: Provider<out ConversationGuideViewModelImpl>): ConversationGuideViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ConversationGuideViewModelImpl::class.java)
        )
}
