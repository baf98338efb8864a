/*
 * Gives each practice lessons page its own view model, reused for as long as that page's
 * ViewModelStore lives.
 */
package app.di

import H8.PracticeLessonsView
import H8.PracticeLessonsViewModelImpl
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The store key is PracticeLessonsViewModelImpl's class, so a second call with the same fragment
 * returns the stored instance, and [provider] runs only when the store has none.
 */
object PracticeLessonsViewModelProvider_ProvideFactory {
    /** The view model of one grammar or conversation page, kept in the page's store. */
    @JvmStatic
    fun provide(
        module: PracticeExpressionsModule,
        fragment: PracticeLessonsFragment,
        provider: Provider<out PracticeLessonsView>
    ): PracticeLessonsView = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(PracticeLessonsViewModelImpl::class.java)
    )
}
