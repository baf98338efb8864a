/*
 * A provider whose get() builds a new injector factory for one of seven screens, selected by the
 * index fixed at construction. Every factory is given the component returned by
 * AppComponentImpl.getAppComponentImpl. Nothing is cached, so each get() call allocates a new
 * factory.
 */
package app.injection;

import dagger.internal.Provider;

public final class SwitchingProvider22 implements dagger.internal.Provider {
  /**
   * Cases 0 to 5 are explicit. Index 0 yields BriviRiaFragmentSubcomponentBuilder, and 6 or a
   * negative value reaches the default.
   */
  public final int index;

  public final AppComponentImpl appComponentImpl;

  public SwitchingProvider22(AppComponentImpl appComponentImpl, int index) {
    this.index = index;
    this.appComponentImpl = appComponentImpl;
  }

  // Creates the injector factory selected by index; any other index falls back to the last one.
  @Override
  public final Object get() {
    switch (index) {
      case 0:
      return new BriviRiaFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 1:
      return new LessonItemContainerFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 2:
      return new ExpressionItemFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 3:
      return new ExpressionListSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 4:
      return new DktOffboardingFragmentSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      case 5:
      return new WebViewActivitySubcomponentBuilder(AppComponentImpl.getAppComponentImpl(appComponentImpl));

      default:
      return new StoryIntroSubcomponentFactory(AppComponentImpl.getAppComponentImpl(appComponentImpl));
    }
  }
}
