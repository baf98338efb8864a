package com.belriria.student.feature.analytics.leave_review

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class LeaveReviewViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<LeaveReviewViewModel> {
    override fun get(): LeaveReviewViewModel = LeaveReviewViewModel(crashlyticsProvider.get(), userRepositoryProvider.get())
}
