/*
 * Holds the app component and accepts a WebViewActivity for injection without assigning any of its
 * fields.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.belriria.student.feature.web_view.WebViewActivity;

import dagger.android.AndroidInjector;

public final class WebViewActivitySubcomponentImpl implements AndroidInjector<ComponentCallbacks> {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public WebViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ComponentCallbacks componentCallbacks) {
        // The cast only checks the type: a non-WebViewActivity throws ClassCastException, and
        // nothing is assigned.
        WebViewActivity activity = (WebViewActivity) componentCallbacks;
    }
}
