package app.injection;

import dagger.internal.Provider;

/**
 * The index is fixed at construction, so an instance always yields the same kind of factory. get()
 * builds a new one on each call and caches nothing.
 */
public final class SwitchingProvider3 implements Provider {
  public final int index;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProvider3(AppComponentImpl appComponentImpl, int index) {
    this.index = index;
    this.appComponentImpl = appComponentImpl;
  }

  // Creates the injector factory selected by index; any other index falls back to the last one.
  @Override
  public final Object get() {
    // Indices 0 to 4 select an explicit case. 5, negative values and anything larger all reach
    // default.
    switch (index) {
      case 1:
      return new PracticeFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 2:
      return new FlashCardBottomSheetSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 3:
      return new ShopFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 4:
      return new TrialExplainerSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      default:
      return new DebugActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));
    }
  }
}
