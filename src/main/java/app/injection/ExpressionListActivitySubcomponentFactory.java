/*
 * Creates the injector for an ExpressionListActivity. The create method casts the incoming
 * callbacks and returns a new ExpressionListActivitySubcomponentImpl bound to this factory's app
 * component, so each call yields a separate injector with its own providers.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity;

import dagger.android.AndroidInjector;

public final class ExpressionListActivitySubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ExpressionListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // A callbacks object of any other type fails here with ClassCastException.
    ExpressionListActivity expressionListActivity = (ExpressionListActivity) callbacks;
    return new ExpressionListActivitySubcomponentImpl(appComponentImpl, expressionListActivity);
  }
}
