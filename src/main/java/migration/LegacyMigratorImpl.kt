package migration

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import user.UserRepository

/**
 * An older version of the app kept the signed-in user as JSON in [sharedPreferences]: that user
 * is signed in again with its token, and the old entry is removed. Nothing happens without one.
 */
class LegacyMigratorImpl(
    private val sharedPreferences: SharedPreferences,
    private val userRepository: UserRepository,
    private val gson: Gson,
) : LegacyMigrator {

    override suspend fun migrate() {
        val legacyUser = sharedPreferences.getString(KEY_USER, null) ?: return
        val token = gson.fromJson(legacyUser, LegacyUser::class.java)?.token
        if (!token.isNullOrEmpty()) userRepository.fetchUserByToken(token).first()
        sharedPreferences.edit().remove(KEY_USER).apply()
    }

    /** The part of the old user entry that is still needed. */
    private class LegacyUser(val token: String?)

    private companion object {
        const val KEY_USER = "user"
    }
}
