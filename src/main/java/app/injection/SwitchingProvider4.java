/*
 * A provider whose get() builds a new injector factory for one of six screens, selected by the
 * index fixed at construction. Every factory gets the component returned by
 * AppComponentImpl.getAppComponentImpl. No result is stored, so each get() call makes a new
 * factory.
 */
package app.injection;

import dagger.internal.Provider;

public final class SwitchingProvider4 implements dagger.internal.Provider {
  /**
   * Cases 0 to 4 are explicit. Index 2 yields RendaToFragmentSubcomponentBuilder, while 5 or a
   * negative value reaches the default.
   */
  public final int index;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProvider4(AppComponentImpl appComponentImpl, int index) {
    this.index = index;
    this.appComponentImpl = appComponentImpl;
  }

  // Creates the injector factory selected by index; any other index falls back to the last one.
  @Override
  public final Object get() {
    switch (index) {
      case 0:
      return new LessonTranscriptFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 1:
      return new MicrophonePermissionSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 2:
      return new RendaToFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 3:
      return new StoreErrorSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 4:
      return new LeaveReviewFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      default:
      return new LessonActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));
    }
  }
}
