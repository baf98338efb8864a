/*
 * Builds a SearchLessonsFragmentSubcomponent for each fragment passed to create. Each call pairs
 * it with a new SearchLessonsModule and the app component stored at construction.
 */
package app.injection;

import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment;
import dagger.android.AndroidInjector;
import app.di.SearchLessonsModule;

public final class SearchLessonsFragmentSubcomponentFactory implements AndroidInjector.Factory<SearchLessonsFragment> {
  private final AppComponentImpl appComponentImpl;

  public SearchLessonsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<SearchLessonsFragment> create(SearchLessonsFragment instance) {
    return new SearchLessonsFragmentSubcomponent(appComponentImpl, new SearchLessonsModule(), instance);
  }
}
