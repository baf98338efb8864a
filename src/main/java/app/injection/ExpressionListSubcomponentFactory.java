/*
 * Produces an injector for an ExpressionListFragment. Each create call casts the callbacks and
 * builds a new ExpressionListSubcomponentImpl with a new ExpressionListModule, so no two fragments
 * share a module instance.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.di.ExpressionListModule;

import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment;

import dagger.android.AndroidInjector;

public final class ExpressionListSubcomponentFactory implements AndroidInjector.Factory<ComponentCallbacks> {
  private final AppComponentImpl appComponentImpl;

  public ExpressionListSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks callbacks) {
    // Throws ClassCastException for any other callbacks type.
    ExpressionListFragment expressionListFragment = (ExpressionListFragment) callbacks;
    return new ExpressionListSubcomponentImpl(appComponentImpl, new ExpressionListModule(),
        expressionListFragment);
  }
}
