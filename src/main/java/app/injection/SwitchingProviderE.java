package app.injection;


/**
 * Maps a fixed switchId to one factory or builder and builds a new object on every get() call.
 */
public final class SwitchingProviderE implements dagger.internal.Provider {
  public final int switchId;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProviderE(AppComponentImpl appComponentImpl, int switchId) {
    this.appComponentImpl = appComponentImpl;
    this.switchId = switchId;
  }

  /**
   * No range check is done, so negative ids also reach the default branch. Renumbering cases
   * changes what every existing id returns.
   */
  @Override
  public final Object get() {
    // Any id beyond the listed cases creates the last factory.
    switch (switchId) {
      case 1:
        return new ImageDescriptorSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 2:
        return new FlashCardsPagerSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 3:
        return new PracticeLessonsFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 4:
        return new DiscountSuccessFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 5:
        return new DrariRiaFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      default:
        return new SearchLessonsActivitySubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));
    }
  }
}
