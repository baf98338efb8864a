/*
 * Builds the legacy migrator from providers of shared preferences, the user repository and Gson.
 */
package migration

import android.content.SharedPreferences
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class LegacyMigratorImplFactory(
    private val sharedPreferencesProvider: Provider<SharedPreferences>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val gsonProvider: Provider<Gson>
) : Factory<LegacyMigratorImpl> {
    /**
     * Each get() makes a new migrator with what the three providers return at that moment.
     */
    override fun get(): LegacyMigratorImpl =
        LegacyMigratorImpl(sharedPreferencesProvider.get(), userRepositoryProvider.get(), gsonProvider.get())
}
