/*
 * Reads the device's Android ID from secure settings through the application's content resolver on
 * each call, giving an empty string when none is stored.
 */
package app.di

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import javax.inject.Provider
import dagger.internal.Factory

class AndroidIdFactory(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<String> {
    @SuppressLint("HardwareIds")
    override fun get(): String =
        Settings.Secure.getString(applicationProvider.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
