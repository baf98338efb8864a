/*
 * Returns a new ExpressionItemSubcomponentImpl for each ExpressionItemFragment, built from the
 * stored app component and a fresh ExpressionItemModule.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment;

import dagger.android.AndroidInjector;
import app.di.ExpressionItemModule;

public final class ExpressionItemFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponent appComponentImpl;

    public ExpressionItemFragmentSubcomponentBuilder(AppComponent appComponent) {
        appComponentImpl = appComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Two casts happen here. The stored AppComponent must actually be an AppComponentImpl, and
        // the callbacks object must be an ExpressionItemFragment; either mismatch throws
        // ClassCastException.
        return new ExpressionItemSubcomponentImpl((AppComponentImpl) appComponentImpl, new ExpressionItemModule(), (ExpressionItemFragment)componentCallbacks);
    }
}
