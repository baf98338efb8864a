/*
 * Fills a SearchLessonsActivity's analytics tracker, fragment navigator and view model. The
 * constructor makes one SearchLessonsSharedViewModelImpl factory from the crashlytics and user
 * repository providers. inject reads the tracker and navigator from app-wide providers, then gets
 * the view model from SearchLessonsViewModelFactory2.provideViewModel, using the activity stored
 * at construction and that factory.
 */
package app.injection;

import analytics.AnalyticsTracker;
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity;
import dagger.android.AndroidInjector;
import app.di.SearchLessonsViewModelFactory2;
import navigation.FragmentNavigator;
import dagger.internal.Provider;
import searchlessonsshared.SearchLessonsSharedViewModelImpl;
import searchlessonsshared.SearchLessonsSharedViewModelImpl_Factory;

public final class SearchLessonsActivitySubcomponent implements AndroidInjector<SearchLessonsActivity> {
  private final AppComponentImpl appComponentImpl;

  private final SearchLessonsActivity activity;

  private final SearchLessonsActivitySubcomponent searchLessonsActivitySubcomponentImpl = this;

  private Provider<SearchLessonsSharedViewModelImpl> searchLessonsSharedViewModelImplProvider;

  public SearchLessonsActivitySubcomponent(AppComponentImpl appComponentImpl,
      SearchLessonsActivity activityParam) {
    this.appComponentImpl = appComponentImpl;
    this.activity = activityParam;

    this.searchLessonsSharedViewModelImplProvider = new SearchLessonsSharedViewModelImpl_Factory(AppComponentImpl.getProvideCrashlyticsProvider(appComponentImpl), AppComponentImpl.getProvideUserRepositoryProvider(appComponentImpl));

  }

  @Override
  public void inject(SearchLessonsActivity instance) {
    injectSearchLessonsActivity(instance);
  }

  private SearchLessonsActivity injectSearchLessonsActivity(SearchLessonsActivity instance) {
    instance.analyticsTracker = (AnalyticsTracker) AppComponentImpl.getProvideEmailClientProvider(appComponentImpl).get();
    instance.fragmentNavigator = (FragmentNavigator) AppComponentImpl.getProvideNetworkErrorDialogRecorderProvider(appComponentImpl).get();
    // Passes the stored activity, not the instance argument, so the lookup is tied to the activity
    // this injector was created with.
    instance.viewModel = SearchLessonsViewModelFactory2.provideViewModel(activity, searchLessonsSharedViewModelImplProvider);
    return instance;
  }
}
