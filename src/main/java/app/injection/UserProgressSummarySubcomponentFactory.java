/*
 * Creates the injector for a UserProgressSummaryFragment from the app component, a new
 * ImageLoaderModule and a new UserProgressSummaryModule.
 */
package app.injection;

import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment;

import dagger.android.AndroidInjector;

import app.di.ImageLoaderModule;
import app.di.UserProgressSummaryModule;

public final class UserProgressSummarySubcomponentFactory
        implements AndroidInjector.Factory<UserProgressSummaryFragment> {
  private final AppComponentImpl appComponentImpl;

  public UserProgressSummarySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public AndroidInjector<UserProgressSummaryFragment> create(UserProgressSummaryFragment fragment) {
    // Unlike the chatbot and picture-finder factories, the image loader module comes before the
    // feature module here. The raw cast gives an unchecked conversion to the declared injector
    // type.
    return (AndroidInjector) new UserProgressSummarySubcomponentImpl(appComponentImpl, new ImageLoaderModule(), new UserProgressSummaryModule(), fragment);
  }
}
