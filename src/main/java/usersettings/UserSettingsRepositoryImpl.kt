/*
 * Mirrors the backend's user settings into a preferences DataStore and reads them back as flows.
 * Each write goes to the backend first and reaches the store only after that call returns, so a
 * call that throws leaves the store unchanged. Boolean settings are keyed by the `name` of their
 * LessonIntroData key. The language level lives under its own int key, and languageLevelChanges
 * watches that key in the same data stream.
 */
package usersettings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import api.LevelDto
import api.UserSettingsApi
import api.UserSettingsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Keeps the backend's user settings in a preferences store, one boolean key per setting. */
class UserSettingsRepositoryImpl(
    private val userSettingsApi: UserSettingsApi,
    private val dataStore: DataStore<Preferences>,
) : UserSettingsRepository {

    /**
     * Maps every store snapshot to this one value. distinctUntilChanged drops snapshots in which
     * only other keys changed, so editing language_level, for example, reaches no collector here.
     */
    override fun observe(key: LessonIntroData, default: Boolean): Flow<Boolean> =
        dataStore.data.map { it[booleanPreferencesKey(key.name)] ?: default }.distinctUntilChanged()

    /**
     * This is a cold flow: nothing is sent until it is collected, and each collection sends and
     * stores the values again.
     */
    override fun update(settings: Map<LessonIntroData, Boolean>): Flow<Unit> = flow {
        // If this call throws, the store is never touched and the flow fails without emitting.
        userSettingsApi.updateSettings(UserSettingsDto(settings.mapKeys { it.key.name }))
        // Uses the same name mapping as observe, so observers of these keys see the new values.
        store(settings.mapKeys { it.key.name })
        // Emits only after the edit has completed.
        emit(Unit)
    }

    /**
     * Only the keys in the response are overwritten; keys already stored but missing from the
     * response keep their old values.
     */
    override suspend fun refresh() {
        // Keys the app does not know are stored too; nothing reads them.
        store(userSettingsApi.getSettings().settings)
    }

    override suspend fun updateLanguageLevel(level: Int) {
        userSettingsApi.updateLevel(LevelDto(level))
        // The level is stored only after the backend accepted it; this edit is what
        // languageLevelChanges reports.
        dataStore.edit { it[LANGUAGE_LEVEL] = level }
    }

    /**
     * drop(1) skips the value present when collection starts. For example, with 2 stored, the 2 is
     * dropped, updateLanguageLevel(3) emits 3, and a second 3 is suppressed by
     * distinctUntilChanged.
     */
    override fun languageLevelChanges(): Flow<Int> =
        dataStore.data.map { it[LANGUAGE_LEVEL] }.distinctUntilChanged().drop(1).filterNotNull()

    /**
     * Writes all entries in one edit transaction, so observers see them applied together.
     */
    private suspend fun store(settings: Map<String, Boolean>) {
        dataStore.edit { preferences ->
            settings.forEach { (name, value) -> preferences[booleanPreferencesKey(name)] = value }
        }
    }

    private companion object {
        val LANGUAGE_LEVEL = intPreferencesKey("language_level")
    }
}
