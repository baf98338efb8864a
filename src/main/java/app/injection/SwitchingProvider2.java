/*
 * A provider whose get() builds a new injector factory for one of seven screens, chosen by the
 * index fixed at construction. Each factory receives the component returned by
 * AppComponentImpl.getAppComponentImpl. No instance is kept here, so every get() call returns a
 * fresh object.
 */
package app.injection;

import dagger.internal.Provider;

public final class SwitchingProvider2 implements dagger.internal.Provider {
  /**
   * Cases 0 to 5 name a factory each. For example, 5 yields OnboardingActivitySubcomponentBuilder,
   * while 6 or a negative value reaches the default.
   */
  public final int index;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProvider2(AppComponentImpl appComponentImpl, int index) {
    this.index = index;
    this.appComponentImpl = appComponentImpl;
  }

  // Creates the injector factory selected by index; any other index falls back to the last one.
  @Override
  public final Object get() {
    switch (index) {
      case 0:
      // getAppComponentImpl is called on every get(), and its result is passed instead of the
      // field itself.
      return new SingleChoiceFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 1:
      return new ChatbotSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 2:
      return new PracticeExpressionsSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 3:
      return new SettingsFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 4:
      return new SalesFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 5:
      return new OnboardingActivitySubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      default:
      return new OnboardingItemSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));
    }
  }
}
