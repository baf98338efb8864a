/*
 * Maps a fixed integer id to a new subcomponent factory or builder. Each get call constructs a new
 * object from AppComponentImpl.componentOf(appComponentImpl), so two calls on one provider never
 * return the same instance.
 */
package app.injection;


public final class SwitchingProviderB implements dagger.internal.Provider {
  /**
   * Fixed at construction. For example, 2 yields a UserProgressSummarySubcomponentFactory, while
   * 6, 42 and -1 all yield a ShopActivitySubcomponentBuilder.
   */
  public final int switchId;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProviderB(AppComponentImpl appComponentImpl, int switchId) {
    this.appComponentImpl = appComponentImpl;
    this.switchId = switchId;
  }

  @Override
  public final Object get() {
    // Any id beyond the listed cases creates the last factory.
    switch (switchId) {
      case 0:
        return new DebugLessonsFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 1:
        return new TrueOrFalsePictureSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 2:
        return new UserProgressSummarySubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 3:
        return new ClassroomClassListFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 4:
        return new InstitutionalLoginFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 5:
        return new OnboardingSalesSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      default:
        return new ShopActivitySubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));
    }
  }
}
