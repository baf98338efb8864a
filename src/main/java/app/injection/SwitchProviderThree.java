/*
 * Supplies one of six subcomponent factories, picked by an index fixed when the provider is
 * created. Each get call builds a new factory around the component that
 * AppComponentImpl.getAppComponentImpl returns for the stored app component.
 */
package app.injection;

public final class SwitchProviderThree implements dagger.internal.Provider {
  public final AppComponentImpl appComponentImpl;

  /**
   * Values 0 to 4 map to the explicit cases. Every other value, such as 6 or -3, reaches the
   * default and returns SettingsActivitySubcomponentFactory.
   */
  public final int caseIndex;

  public SwitchProviderThree(AppComponentImpl appComponentImplParam, int caseIndexParam) {
    this.appComponentImpl = appComponentImplParam;
    this.caseIndex = caseIndexParam;
  }

  @Override
  public Object get() {
    // No result is cached. For example, index 2 yields a new AssignmentsSubcomponentBuilder on
    // each call, which in turn creates injectors for AssignmentsFragment.
    switch (caseIndex) {
      case 0:
      return new WordPuzzleFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 1:
      return new ConversationGuideFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 2:
      return new AssignmentsSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 3:
      return new InfoFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 4:
      return new ConsentModeSettingsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      default:
      return new SettingsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));
    }
  }
}
