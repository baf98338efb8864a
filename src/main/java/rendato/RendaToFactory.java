package rendato;

import analytics.Analytics;

import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl;

import contentdata.ContentRepository;

import crashlytics.CrashlyticsLogger;

import userdata.UserRepository;

import vibration.VibrationHelper;

public final class RendaToFactory implements Fb.b_2 {
  private final Kb.a_2<Analytics> analyticsProvider;

  private final Kb.a_2<ContentRepository> contentRepositoryProvider;

  private final Kb.a_2<CrashlyticsLogger> crashlyticsProvider;

  private final Kb.a_2<UserRepository> userRepositoryProvider;

  private final Kb.a_2<VibrationHelper> vibratorProvider;

  /**
   * Parameter order is crashlytics, user repository, content repository, analytics, vibration. It
   * must match the order the view model constructor takes them.
   */
  public RendaToFactory(Fb.e_2 provider, Fb.e_2 provider2, Fb.e_2 provider3, Fb.e_2 provider4, Fb.e_2 provider5) {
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
