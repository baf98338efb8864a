/*
 * Hands out a new DktOffboardingFragmentSubcomponentImpl for each fragment to inject. Each one
 * pairs the stored app component with a fresh DktOffboardingModule.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment;

import dagger.android.AndroidInjector;
import app.di.DktOffboardingModule;

public final class DktOffboardingFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponent appComponentImpl;

    public DktOffboardingFragmentSubcomponentBuilder(AppComponent appComponent) {
        appComponentImpl = appComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Each call makes a new module and injector. The cast throws ClassCastException if the
        // callbacks object is not a DktOffboardingFragment.
        return new DktOffboardingFragmentSubcomponentImpl(appComponentImpl, new DktOffboardingModule(), (DktOffboardingFragment)componentCallbacks);
    }
}
