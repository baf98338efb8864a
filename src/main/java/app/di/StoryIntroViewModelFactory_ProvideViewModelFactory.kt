/*
 * Supplies each story intro fragment with a view model held in that fragment's ViewModelStore; the
 * factory's get() and the static provideViewModel share one path.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.onboarding.story.StoryIntroViewModelImpl
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import storyintro.StoryIntroViewModel

/** Fragment-scoped: each story page keeps its own view model. */
class StoryIntroViewModelFactory_ProvideViewModelFactory(
    private val module: StoryIntroModule,
    private val fragmentProvider: Provider<StoryIntroFragment>,
    private val providerProvider: Provider<StoryIntroViewModelImpl>,
) : Factory<StoryIntroViewModel> {
    /**
     * providerProvider is passed unresolved, so a StoryIntroViewModelImpl is built only when the
     * fragment's store has none.
     */
    override fun get(): StoryIntroViewModel = provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // checkNotNullFromProvides throws NullPointerException on null; also then hands back the
        // same instance.
        @JvmStatic
        fun provideViewModel(module: StoryIntroModule, fragment: StoryIntroFragment, provider: Provider<StoryIntroViewModelImpl>): StoryIntroViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(StoryIntroViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
