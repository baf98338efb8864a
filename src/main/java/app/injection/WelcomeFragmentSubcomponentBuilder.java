package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.onboarding.welcome.WelcomeFragment;

import app.di.WelcomeModule;

import dagger.android.a_2;

/**
 * Builds one subcomponent per WelcomeFragment.
 */
public final class WelcomeFragmentSubcomponentBuilder implements a_2.a_3 {
    private final AppComponentImpl appComponentImpl;

    public WelcomeFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public a_2 a(ComponentCallbacks componentCallbacks) {
        // A new WelcomeModule on every call, so fragments never share one.
        WelcomeModule module_ = new WelcomeModule();
        return new WelcomeFragmentSubcomponentImpl(appComponentImpl, module_, (WelcomeFragment) componentCallbacks);
    }
}
