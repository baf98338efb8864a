/*
 * Creates a WebViewActivitySubcomponentImpl for each WebViewActivity, passing it only the app
 * component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.web_view.WebViewActivity;

import dagger.android.AndroidInjector;

public final class WebViewActivitySubcomponentBuilder implements AndroidInjector.Factory<ComponentCallbacks> {
    private final AppComponentImpl appComponentImpl;

    public WebViewActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ComponentCallbacks> create(ComponentCallbacks componentCallbacks) {
        // The cast still enforces the type and throws ClassCastException otherwise, although the
        // activity is not handed to the subcomponent.
        WebViewActivity activity = (WebViewActivity) componentCallbacks;
        return new WebViewActivitySubcomponentImpl(appComponentImpl);
    }
}
