/*
 * Hands the review form its view model from LeaveReviewFragment's ViewModelStore, keyed by
 * LeaveReviewViewModel's class; Preconditions.checkNotNullFromProvides turns a null lookup into a
 * thrown exception rather than a null injection.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.analytics.leave_review.LeaveReviewFragment
import com.belriria.student.feature.analytics.leave_review.LeaveReviewViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

object LeaveReviewViewModelProvider {
    /** The review form's view model, kept in the form's store. */
    @JvmStatic
    fun provideLeaveReviewViewModel(fragment: LeaveReviewFragment, provider: Provider<*>): LeaveReviewViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LeaveReviewViewModel::class.java)
        )
}
