/*
 * Each create call makes a SettingsFragmentSubcomponentImpl with a new SettingsModule and the
 * stored app component; the callbacks must be a SettingsFragment, otherwise the cast throws
 * ClassCastException before any subcomponent exists.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment;

import app.di.SettingsModule;
import dagger.android.AndroidInjector;

public final class SettingsFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public SettingsFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        return new SettingsFragmentSubcomponentImpl(appComponentImpl, new SettingsModule(), (SettingsFragment) componentCallbacks);
    }
}
