/*
 * Creates a new RendaToViewModelImpl on every get from five injected providers. Each provider is
 * read once per call, in the order crash logger, user repository, content repository, analytics,
 * vibration helper.
 */
package rendato;

import analytics.Analytics;

import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl;

import content.ContentRepository;

import crashlytics.CrashlyticsLogger;

import user.UserRepository;

import vibration.VibrationHelper;

public final class RendaToFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Analytics> analyticsProvider;

  private final javax.inject.Provider<ContentRepository> contentRepositoryProvider;

  private final javax.inject.Provider<CrashlyticsLogger> crashlyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<VibrationHelper> vibratorProvider;

  /**
   * Providers are matched to fields only by position, and the parameters are raw. A mismatch is
   * therefore accepted here and shows up as a ClassCastException only when get runs.
   */
  public RendaToFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5) {
    this.crashlyticsProvider = provider;
    this.userRepositoryProvider = provider2;
    this.contentRepositoryProvider = provider3;
    this.analyticsProvider = provider4;
    this.vibratorProvider = provider5;
  }

  @Override
  public final Object get() {
    RendaToViewModelImpl rendaToViewModelImpl = new RendaToViewModelImpl(this.crashlyticsProvider.get(), this.userRepositoryProvider.get(), this.contentRepositoryProvider.get(), this.analyticsProvider.get(), this.vibratorProvider.get());
    return rendaToViewModelImpl;
  }
}
