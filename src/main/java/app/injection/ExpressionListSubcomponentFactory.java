package app.injection;

import android.content.ComponentCallbacks;

import app.di.ExpressionListModule;

import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment;

import dagger.android.a_2;

/**
 * Builds a new ExpressionListSubcomponentImpl, with its own fresh ExpressionListModule, for each
 * fragment passed in.
 */
public final class ExpressionListSubcomponentFactory implements a_2.a_3 {
  private final AppComponentImpl appComponentImpl;

  public ExpressionListSubcomponentFactory(AppComponentImpl appComponentImpl) {
    this.appComponentImpl = appComponentImpl;
  }

  @Override
  public final a_2 a(ComponentCallbacks callbacks) {
    // Throws ClassCastException if the callbacks are not an ExpressionListFragment.
    ExpressionListFragment expressionListFragment = (ExpressionListFragment) callbacks;
    return new ExpressionListSubcomponentImpl(appComponentImpl, new ExpressionListModule(),
        expressionListFragment);
  }
}
