package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment;

import dagger.android.AndroidInjector;

/**
 * Builds a RendaToFragmentSubcomponentImpl per fragment. This screen takes no module, so only
 * the fragment is passed.
 */
public final class RendaToFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponent appComponentImpl;

    public RendaToFragmentSubcomponentBuilder(AppComponent appComponent) {
        appComponentImpl = appComponent;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException here if create receives any other ComponentCallbacks.
        return new RendaToFragmentSubcomponentImpl(appComponentImpl, (RendaToFragment)componentCallbacks);
    }
}
