package usersettings

import kotlinx.coroutines.flow.Flow

interface UserSettingsRepository {

    /** The stored value of [key], or [default] while none is stored. */
    fun observe(key: LessonIntroData, default: Boolean): Flow<Boolean>

    /** Sends the values to the backend, then stores them; emits once done. */
    fun update(settings: Map<LessonIntroData, Boolean>): Flow<Unit>

    /** Loads all values the backend keeps into the store. */
    suspend fun refresh()

    /** Sends the user's new language level to the backend and stores it. */
    suspend fun updateLanguageLevel(level: Int)

    /** Emits each level stored by [updateLanguageLevel] after collection started. */
    fun languageLevelChanges(): Flow<Int>
}
