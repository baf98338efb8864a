/*
 * Makes a new SearchLessonsActivitySubcomponent for each activity passed to create. Every injector
 * shares the one app component held here.
 */
package app.injection;

import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity;
import dagger.android.AndroidInjector;

public final class SearchLessonsActivitySubcomponentFactory implements AndroidInjector.Factory<SearchLessonsActivity> {
  private final AppComponentImpl appComponentImpl;

  public SearchLessonsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<SearchLessonsActivity> create(SearchLessonsActivity instance) {
    return new SearchLessonsActivitySubcomponent(appComponentImpl, instance);
  }
}
