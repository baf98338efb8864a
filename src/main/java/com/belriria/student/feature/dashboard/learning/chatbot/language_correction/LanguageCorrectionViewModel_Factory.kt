/*
 * Builds a LanguageCorrectionViewModel by calling each of its three providers once per get call,
 * so every get returns a new view model.
 */
package com.belriria.student.feature.dashboard.learning.chatbot.language_correction

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import languagecorrection.LanguageCorrectionRepository
import user.UserRepository

class LanguageCorrectionViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val languageCorrectionRepositoryProvider: Provider<LanguageCorrectionRepository>,
) : Factory<LanguageCorrectionViewModel> {
    /**
     * The arguments follow the constructor's order: crash logger, user repository, correction
     * repository.
     */
    override fun get(): LanguageCorrectionViewModel =
        LanguageCorrectionViewModel(crashlyticsProvider.get(), userRepositoryProvider.get(), languageCorrectionRepositoryProvider.get())
}
