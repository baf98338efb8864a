/*
 * Turns each InfoFragment into its own InfoFragmentSubcomponentImpl, built with a new InfoModule
 * and the shared app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.info.InfoFragment;

import app.di.InfoModule;

import dagger.android.AndroidInjector;

public final class InfoFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public InfoFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Created fresh on every call, so no module instance is shared between fragments.
        InfoModule module_ = new InfoModule();
        // The cast throws ClassCastException for any other component type.
        return new InfoFragmentSubcomponentImpl(appComponentImpl, module_, (InfoFragment) componentCallbacks);
    }
}
