/*
 * The class is Dagger's factory for LearnViewModelImpl: it keeps one javax.inject.Provider per
 * constructor argument. The constructor only stores them, so nothing is resolved when the factory
 * is built. On get() each provider is asked for its instance, and the instances are passed
 * positionally. Sharing lies with the providers passed in: one that hands out the same instance
 * makes every view model share it. The constructor takes raw Provider types, so each argument's
 * type is first checked when get() passes its instance on, where a mismatch throws
 * ClassCastException.
 */
package com.belriria.student.feature.dashboard.learn;

import analytics.Analytics;
import app.clock.TaskScheduler;
import app.settings.flows.AppSettingsRepository;
import content.ContentRepository;
import crashlytics.CrashlyticsLogger;
import datetime.DateTimeProvider;
import engagement.UserEngagementController;
import eventbus.EventBus;
import flavor.Flavor;
import lesson.LessonRepository;
import resources.ResourceProvider;
import subscription.SubscriptionRepository;
import user.UserRepository;
import usersettings.UserSettingsRepository;
import vibration.VibrationHelper;

/** Every get() resolves the fifteen providers again and returns a new LearnViewModelImpl. */
public final class LearnViewModelImpl_Factory implements dagger.internal.Factory<LearnViewModelImpl> {
    /**
     * The fields keep the constructor's order, and get() reads them in that same order. That order
     * must match LearnViewModelImpl's parameters, since arguments go by position only, and two of
     * the same type would swap unnoticed.
     */
    private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    private final javax.inject.Provider<ContentRepository> contentRepositoryProvider;
    private final javax.inject.Provider<LessonRepository> lessonRepositoryProvider;
    private final javax.inject.Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    private final javax.inject.Provider<Flavor> flavorProvider;
    private final javax.inject.Provider<DateTimeProvider> dateTimeProvider;
    /**
     * A TaskScheduler, passed in the position the view model takes for its learning timer.
     */
    private final javax.inject.Provider<TaskScheduler> learningTimerProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<Analytics> analyticsProvider;
    private final javax.inject.Provider<UserEngagementController> userEngagementControllerProvider;
    private final javax.inject.Provider<ResourceProvider> resourceProvider;
    private final javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    /**
     * A VibrationHelper, passed last.
     */
    private final javax.inject.Provider<VibrationHelper> vibratorProvider;

    /** The parameters follow LearnViewModelImpl's constructor. */
    public LearnViewModelImpl_Factory(javax.inject.Provider crashlyticsProvider,
                                      javax.inject.Provider userRepositoryProvider,
                                      javax.inject.Provider userSettingsRepositoryProvider,
                                      javax.inject.Provider contentRepositoryProvider,
                                      javax.inject.Provider lessonRepositoryProvider,
                                      javax.inject.Provider subscriptionRepositoryProvider,
                                      javax.inject.Provider flavorProvider,
                                      javax.inject.Provider dateTimeProvider,
                                      javax.inject.Provider learningTimerProvider,
                                      javax.inject.Provider eventBusProvider,
                                      javax.inject.Provider analyticsProvider,
                                      javax.inject.Provider userEngagementControllerProvider,
                                      javax.inject.Provider resourceProvider,
                                      javax.inject.Provider appSettingsRepositoryProvider,
                                      javax.inject.Provider vibratorProvider) {
        // Each assignment is an unchecked conversion from the raw type. A null provider is stored
        // as it is and fails with NullPointerException only when get() calls it.
        this.crashlyticsProvider = crashlyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.flavorProvider = flavorProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.learningTimerProvider = learningTimerProvider;
        this.eventBusProvider = eventBusProvider;
        this.analyticsProvider = analyticsProvider;
        this.userEngagementControllerProvider = userEngagementControllerProvider;
        this.resourceProvider = resourceProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
        this.vibratorProvider = vibratorProvider;
    }

    /**
     * This method is Dagger's entry point for building the view model wherever it is injected.
     */
    @Override
    public final LearnViewModelImpl get() {
        // The providers are called left to right in argument order; whether each returns a new or
        // a shared instance is up to that provider. If one throws, no view model is built and the
        // exception leaves get().
        return new LearnViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.userSettingsRepositoryProvider.get(), this.contentRepositoryProvider.get(), this.lessonRepositoryProvider.get(), this.subscriptionRepositoryProvider.get(), this.flavorProvider.get(), this.dateTimeProvider.get(), this.learningTimerProvider.get(), this.eventBusProvider.get(), this.analyticsProvider.get(), this.userEngagementControllerProvider.get(), this.resourceProvider.get(), this.appSettingsRepositoryProvider.get(), this.vibratorProvider.get());
    }
}
