/*
 * Injects a SearchLessonsFragment with a dispatching injector, analytics tracker, fragment
 * navigator, view model, animation runner and keyboard manager. initialize chains three providers.
 * A paging source factory is built over the contents repository, then a pager provider takes the
 * module and that factory. Last, a view model factory takes the pager provider plus the
 * crashlytics, user repository, analytics and lesson timer providers. inject hands the view model
 * factory, with the module and fragment from construction, to the view model module.
 */
package app.injection;

import analytics.AnalyticsTracker;
import app.animation.FragmentTracker;
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment;
import dagger.android.AndroidInjector;
import app.di.SearchLessonsModule;
import di.SearchLessonsPagerFactory_ProvideSearchLessonsPagerFactory;
import di.SearchLessonsViewModelFactory_ProvideSearchLessonsViewModelFactory;
import keyboard.KeyboardManager;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import searchlessons.SearchLessonsViewModelImpl_Factory;
import searchlessonspaging.SearchLessonsPagingSourceFactory;
import searchlessonspaging.SearchLessonsPagingSourceFactory_Factory;

public final class SearchLessonsFragmentSubcomponent implements AndroidInjector<SearchLessonsFragment> {
  private final AppComponentImpl appComponentImpl;

  private final SearchLessonsModule searchLessonsModule;

  private final SearchLessonsFragment fragment;

  private final SearchLessonsFragmentSubcomponent searchLessonsFragmentSubcomponentImpl = this;

  private Provider<SearchLessonsPagingSourceFactory> searchLessonsPagingSourceProvider;

  /**
   * This field and searchLessonsViewModelImplProvider are both raw Providers, so the values they
   * yield are not type-checked at compile time.
   */
  private Provider provideSearchLessonsPagerProvider;

  private Provider searchLessonsViewModelImplProvider;

  public SearchLessonsFragmentSubcomponent(AppComponentImpl appComponentImpl,
      SearchLessonsModule searchLessonsModuleParam, SearchLessonsFragment fragmentParam) {
    this.appComponentImpl = appComponentImpl;
    this.searchLessonsModule = searchLessonsModuleParam;
    this.fragment = fragmentParam;
    // Runs after the field assignments because initialize reads the appComponentImpl field for
    // each app-component provider.
    initialize(searchLessonsModuleParam, fragmentParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchLessonsModule searchLessonsModuleParam,
      final SearchLessonsFragment fragmentParam) {
    this.searchLessonsPagingSourceProvider = new SearchLessonsPagingSourceFactory_Factory(AppComponentImpl.getProvideContentsRepositoryProvider(appComponentImpl));
    // Must follow the paging source line, since it captures the current value of
    // searchLessonsPagingSourceProvider. The cast works because that field was just assigned a
    // SearchLessonsPagingSourceFactory_Factory.
    this.provideSearchLessonsPagerProvider = new SearchLessonsPagerFactory_ProvideSearchLessonsPagerFactory(searchLessonsModuleParam, (SearchLessonsPagingSourceFactory_Factory) searchLessonsPagingSourceProvider);
    // Comes last in the chain because it captures provideSearchLessonsPagerProvider; placed any
    // earlier, it would capture null.
    this.searchLessonsViewModelImplProvider = new SearchLessonsViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl), AppComponentImpl.getProvideAnalyticsProvider(appComponentImpl), AppComponentImpl.getProvideLessonTimerProvider(appComponentImpl), provideSearchLessonsPagerProvider);

  }



  @Override
  public void inject(SearchLessonsFragment instance) {
    injectSearchLessonsFragment(instance);
  }

  private SearchLessonsFragment injectSearchLessonsFragment(SearchLessonsFragment instance) {
    instance.androidInjector = appComponentImpl.getDispatchingAndroidInjectorOfActivity();
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // The module and fragment fields are used here instead of the instance argument, so the view
    // model is tied to the fragment given at construction.
    instance.viewModel = SearchLessonsViewModelFactory_ProvideSearchLessonsViewModelFactory.provideSearchLessonsViewModel(searchLessonsModule, fragment, searchLessonsViewModelImplProvider);
    instance.animationRunner = (FragmentTracker) AppComponentImpl.getProvideSuspendedAnimationRunnerProvider(appComponentImpl).get();
    instance.keyboardManager = (KeyboardManager) AppComponentImpl.getProvideKeyboardManagerProvider(appComponentImpl).get();
    return instance;
  }
}
