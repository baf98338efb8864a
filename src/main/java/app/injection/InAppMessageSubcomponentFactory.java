/*
 * Creates the injector for an InAppMessageFragment from the app component and a fresh
 * InAppMessageModule.
 */
package app.injection;

import com.belriria.student.feature.in_app_message.InAppMessageFragment;

import dagger.android.AndroidInjector;

import app.di.InAppMessageModule;

public final class InAppMessageSubcomponentFactory implements AndroidInjector.Factory<InAppMessageFragment> {
    private final AppComponentImpl appComponentImpl;

    public InAppMessageSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<InAppMessageFragment> create(InAppMessageFragment fragment) {
        // The raw cast turns the subcomponent into AndroidInjector<InAppMessageFragment> through
        // an unchecked conversion; each call makes a new module.
        return (AndroidInjector) new InAppMessageFragmentSubcomponentImpl(appComponentImpl,new InAppMessageModule(), fragment);
    }
}
