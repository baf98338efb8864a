/*
 * Gives the Android release string, empty when the platform reports null.
 */
package app.di

import android.os.Build
import dagger.internal.Factory

class OsVersionProvider(
    private val module: AppModule
) : Factory<String> {
    override fun get(): String = Build.VERSION.RELEASE ?: ""
}
