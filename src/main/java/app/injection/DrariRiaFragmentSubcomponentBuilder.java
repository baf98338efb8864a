/*
 * Turns a ComponentCallbacks into an injector for a DrariRiaFragment by pairing it with the app
 * component this builder was given at construction. The builder holds no other state, so one
 * instance can serve any number of create calls, each yielding an independent subcomponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.DrariRiaFragment;

import app.di.DrariRiaModule;
import dagger.android.AndroidInjector;

public final class DrariRiaFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public DrariRiaFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Each call builds a new subcomponent with a fresh DrariRiaModule. A
        // non-DrariRiaFragment argument throws ClassCastException first.
        return new DrariRiaFragmentSubcomponentImpl(appComponentImpl, new DrariRiaModule(), (DrariRiaFragment)componentCallbacks);
    }
}
