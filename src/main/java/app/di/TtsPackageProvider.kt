package app.di

import javax.inject.Provider
import dagger.internal.Factory

class TtsPackageProvider(
    private val module: AppModule,
    private val sdkVersionProvider: Provider<Int>
) : Factory<String> {
    /** The package of the speech recognition service named by [TtsServiceNameProvider]. */
    override fun get(): String =
        if (sdkVersionProvider.get() >= 31) "com.google.android.as" else "com.google.android.googlequicksearchbox"
}
