/*
 * Exposes the running device's Android API level, for example 31 on Android 12.
 */
package app.di

import android.os.Build
import dagger.internal.Factory

class SdkVersionProvider(
    private val module: AppModule
) : Factory<Int> {
    override fun get(): Int = Build.VERSION.SDK_INT
}
