/*
 * Creates a WelcomeFragmentSubcomponentImpl for each WelcomeFragment, each with a new
 * WelcomeModule and the shared app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.welcome.WelcomeFragment;

import app.di.WelcomeModule;

import dagger.android.AndroidInjector;

public final class WelcomeFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public WelcomeFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Created per call, so every welcome fragment's subcomponent has its own module.
        WelcomeModule module_ = new WelcomeModule();
        // The cast throws ClassCastException if the callbacks object is not a WelcomeFragment.
        return new WelcomeFragmentSubcomponentImpl(appComponentImpl, module_, (WelcomeFragment) componentCallbacks);
    }
}
