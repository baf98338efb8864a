/*
 * Resolves the UserProgressSummaryViewModel from the UserProgressSummaryFragment's own
 * ViewModelStore. get() passes the current fragment and the provider to the companion helper,
 * which takes no module argument.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.userprogress.UserProgressSummaryViewModel
import app.userprogress.UserProgressSummaryViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class UserProgressSummaryViewModelProvider(
    private val fragmentProvider: Provider<UserProgressSummaryFragment>,
    private val providerProvider: Provider<UserProgressSummaryViewModelImpl>,
) : Factory<UserProgressSummaryViewModel> {

    override fun get(): UserProgressSummaryViewModel {
        return provideUserProgressSummaryViewModel(
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        fun provideUserProgressSummaryViewModel(
            fragment: UserProgressSummaryFragment,
            provider: Provider<UserProgressSummaryViewModelImpl>
        ): UserProgressSummaryViewModel {
            // ViewModelProvider returns the UserProgressSummaryViewModelImpl already stored for
            // this fragment, or has the adapter create one. Each fragment instance keeps its own,
            // and a null result throws NullPointerException.
            return Preconditions.checkNotNullFromProvides(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapter(provider)
                ).get(UserProgressSummaryViewModelImpl::class.java)
            )
        }
    }
}
