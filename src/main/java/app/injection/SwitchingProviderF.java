package app.injection;


/**
 * Maps a fixed switchId to one factory or builder, constructing a new object on every get() call.
 */
public final class SwitchingProviderF implements dagger.internal.Provider {
  public final int switchId;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProviderF(AppComponentImpl appComponentImpl, int switchId) {
    this.appComponentImpl = appComponentImpl;
    this.switchId = switchId;
  }

  /**
   * Ids are not checked, so negative values also reach the default branch. Reordering the cases
   * remaps every existing id.
   */
  @Override
  public final Object get() {
    // Any id beyond the listed cases creates the last factory.
    switch (switchId) {
      case 0:
        return new YouTubeChooserFragmentSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 2:
        return new FlashCardSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 3:
        return new StudyPlanSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 4:
        return new UiModeSwitcherSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 5:
        return new DashboardActivitySubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      default:
        return new PushNotificationServiceSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));
    }
  }
}
