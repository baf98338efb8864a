/*
 * Supplies one of six subcomponent factories, chosen by an index fixed at construction. Each
 * factory is built around the component that AppComponentImpl.getAppComponentImpl returns for the
 * stored app component, and every get call creates a new factory object.
 */
package app.injection;

public final class SwitchProviderOne implements dagger.internal.Provider {
  public final AppComponentImpl appComponentImpl;

  /**
   * Indexes 0 to 4 pick the explicit cases. Any other value, for example 5 or -1, falls to the
   * default branch and yields ClassroomActivitySubcomponentBuilder.
   */
  public final int caseIndex;

  public SwitchProviderOne(AppComponentImpl appComponentImplParam, int caseIndexParam) {
    this.appComponentImpl = appComponentImplParam;
    this.caseIndex = caseIndexParam;
  }

  @Override
  public Object get() {
    // Nothing here caches the result, so two get calls with index 2 return two distinct
    // LessonContentFragmentSubcomponentFactory objects.
    switch (caseIndex) {
      case 0:
      return new ProfileFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 1:
      return new LessonIntroDialogFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 2:
      return new LessonContentFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 3:
      return new PriceCommunicationFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 4:
      return new UpdateVersionSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      default:
      return new ClassroomActivitySubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));
    }
  }
}
