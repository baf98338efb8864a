/*
 * Supplies the lesson view model shared by a lesson's screens. The chatbot fragment's activity
 * owns the instance, not the fragment, so it outlives the chatbot screen for as long as the
 * activity's store keeps it.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class ChatbotSharedViewModelFactory(
    private val fragmentProvider: javax.inject.Provider<ChatbotFragment>,
    private val providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>,
    private val module: ChatbotModule,
) : dagger.internal.Factory<LessonViewModel> {

    override fun get(): LessonViewModel {
        return provideChatbotSharedViewModel(
            module,
            fragmentProvider.get(),
            providerProvider,
        )
    }

    companion object {
        @JvmStatic
        fun provideChatbotSharedViewModel(
            module: ChatbotModule,
            fragment: ChatbotFragment,
            provider: javax.inject.Provider<out LessonSharedViewModelImpl>,
        ): LessonViewModel {
            val factory = ActivityViewModelFactoryAdapter(provider)
            // requireActivity throws IllegalStateException if the fragment is not attached, so get
            // may only run after attachment.
            val activity = fragment.requireActivity()
            // The key is LessonSharedViewModelImpl. Whichever screen in the activity asks first
            // creates the instance through its own provider. For example, if the chatbot opens
            // before the picture exercise, the picture exercise later receives the object made
            // here.
            val vm: LessonViewModel = ViewModelProvider(activity, factory)
                    .get(LessonSharedViewModelImpl::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
