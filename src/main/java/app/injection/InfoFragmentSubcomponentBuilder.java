package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.billing.info.InfoFragment;

import app.di.InfoModule;

import dagger.android.a_2;

/**
 * Builds one subcomponent per InfoFragment.
 */
public final class InfoFragmentSubcomponentBuilder implements a_2.a_3 {
    private final AppComponentImpl appComponentImpl;

    public InfoFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public a_2 a(ComponentCallbacks componentCallbacks) {
        // A new InfoModule on every call keeps module state separate for each fragment.
        InfoModule module_ = new InfoModule();
        return new InfoFragmentSubcomponentImpl(appComponentImpl, module_, (InfoFragment) componentCallbacks);
    }
}
