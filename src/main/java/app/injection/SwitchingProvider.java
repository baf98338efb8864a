/*
 * Builds a new subcomponent factory or builder on each get call, chosen by a fixed integer id.
 * Every case is built around the app component obtained from the static appComponentImpl accessor;
 * nothing is cached between calls.
 */
package app.injection;


/** Creates the subcomponent factory selected by {@code switchId}. */
public final class SwitchingProvider implements dagger.internal.Provider {
  /**
   * Fixed at construction. Ids 0 to 5 select a specific case, and every other value, negative ones
   * included, falls to the default.
   */
  public final int switchId;

  public final AppComponent appComponent;

  public SwitchingProvider(AppComponent appComponent, int switchId) {
    this.switchId = switchId;
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    // Each case returns a fresh object, so two get calls with the same id give two distinct
    // factories.
    switch (switchId) {
      case 0:
        // Every case passes the value returned by the static appComponentImpl accessor, not the
        // appComponent field itself.
        return new LearnFragmentSubcomponentFactory(AppComponent.appComponentImpl(appComponent));
      case 1:
        return new MemoryExerciseSubcomponentFactory(AppComponent.appComponentImpl(appComponent));
      case 2:
        return new LessonResultSummaryFragmentSubcomponentBuilder(AppComponent.appComponentImpl(appComponent));
      case 3:
        return new ClassroomJoinFragmentSubcomponentFactory(AppComponent.appComponentImpl(appComponent));
      case 4:
        return new ProDetailsFragmentSubcomponentFactory(AppComponent.appComponentImpl(appComponent));
      case 5:
        return new ThirdPartyLoginFragmentSubcomponentBuilder(AppComponent.appComponentImpl(appComponent));
      default:
        // Reached for any id outside 0 to 5. For example, switchId 6 and switchId -1 both return
        // an ExpressionListActivitySubcomponentFactory, so an unknown id never throws here.
        return new ExpressionListActivitySubcomponentFactory(AppComponent.appComponentImpl(appComponent));
    }
  }
}
