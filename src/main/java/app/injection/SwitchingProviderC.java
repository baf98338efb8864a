/*
 * Turns a fixed integer id into a new subcomponent factory or builder. Every get call creates a
 * new object from AppComponentImpl.componentOf(appComponentImpl), so repeated calls on one
 * provider never hand back the same instance.
 */
package app.injection;


public final class SwitchingProviderC implements dagger.internal.Provider {
  /**
   * Fixed at construction. For example, 3 yields an OnboardingItemContainerSubcomponentBuilder,
   * while 6, 100 or -5 each yield an InstitutionalUserActivitySubcomponentFactory.
   */
  public final int switchId;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProviderC(AppComponentImpl appComponentImpl, int switchId) {
    this.appComponentImpl = appComponentImpl;
    this.switchId = switchId;
  }

  @Override
  public final Object get() {
    // Any id beyond the listed cases creates the last factory.
    switch (switchId) {
      case 0:
        return new DebugHomeFragmentSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 1:
        return new ProgressSummarySubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 2:
        return new ClassroomMenuFragmentSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 3:
        return new OnboardingItemContainerSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 4:
        return new WelcomeFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 5:
        return new LanguageCorrectionFragmentSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      default:
        return new InstitutionalUserActivitySubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));
    }
  }
}
