/*
 * Chooses, by a fixed integer id, which subcomponent factory or builder to create. Each get call
 * builds a new one from AppComponentImpl.componentOf(appComponentImpl), so no instance is returned
 * twice.
 */
package app.injection;


public final class SwitchingProviderD implements dagger.internal.Provider {
  /**
   * Set once in the constructor. For example, 3 yields a ChoiceSubcomponentFactory, while 6, 7 or
   * any negative id yields a VeltaRexSubcomponentFactory.
   */
  public final int switchId;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProviderD(AppComponentImpl appComponentImpl, int switchId) {
    this.appComponentImpl = appComponentImpl;
    this.switchId = switchId;
  }

  @Override
  public final Object get() {
    // Any id beyond the listed cases creates the last factory.
    switch (switchId) {
      case 0:
        return new FillTheGapFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 1:
        return new WhatIsOnThePictureFragmentSubcomponentBuilder(AppComponentImpl.componentOf(appComponentImpl));

      case 2:
        return new ClassroomMenuLeaveFragmentSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 3:
        return new ChoiceSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 4:
        return new ProWelcomeFragmentSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      case 5:
        return new SearchLessonsFragmentSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));

      default:
        return new VeltaRexSubcomponentFactory(AppComponentImpl.componentOf(appComponentImpl));
    }
  }
}
