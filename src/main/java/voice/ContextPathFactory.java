/*
 * Supplies a new MediaStorage on each get() built from the application context and the media file
 * path its two providers return.
 */
package voice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextPathFactory implements Factory<MediaStorage> {
    private final Provider<String> mediaFilePathProvider;
    private final Provider<Context> appContextProvider;

    public ContextPathFactory(dagger.internal.Provider mediaFilePathProvider, Provider appContextProvider) {
        this.appContextProvider = appContextProvider;
        this.mediaFilePathProvider = mediaFilePathProvider;
    }

    @Override
    public final MediaStorage get() {
        // The context is fetched before the path, though the constructor lists the path provider
        // first.
        Context appContext = this.appContextProvider.get();
        String mediaFilePath = this.mediaFilePathProvider.get();
        return new MediaStorage(appContext, mediaFilePath);
    }
}
