package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider
import dagger.internal.Factory

class SharedPreferencesProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<SharedPreferences> {
    /** The app's default preferences file, where earlier versions kept their settings. */
    override fun get(): SharedPreferences = applicationProvider.get()
        .getSharedPreferences(applicationProvider.get().packageName + "_preferences", Context.MODE_PRIVATE)
}
