/*
 * Creates a WhatIsOnThePictureFragmentSubcomponentImpl for each WhatIsOnThePictureFragment. It is
 * the only builder here that builds two modules per call, a WhatIsOnThePictureModule and an
 * ImageLoaderModule, and passes both with the shared app component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment;

import app.di.ImageLoaderModule;
import app.di.WhatIsOnThePictureModule;

import dagger.android.AndroidInjector;

public final class WhatIsOnThePictureFragmentSubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public WhatIsOnThePictureFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // Both modules are built fresh on every create call, so neither is shared between
        // fragments.
        WhatIsOnThePictureModule module_ = new WhatIsOnThePictureModule();
        ImageLoaderModule module__ = new ImageLoaderModule();
        // The modules go in the order screen module, then image loader module, matching the
        // constructor. The fragment cast throws ClassCastException for other types.
        return new WhatIsOnThePictureFragmentSubcomponentImpl(appComponentImpl, module_, module__, (WhatIsOnThePictureFragment) componentCallbacks);
    }
}
