/*
 * Room data access for the user table, covering insert and update of whole rows, single-column
 * updates of the local user's row, clearing the table and observing one row by clientId.
 */
package app.persistence.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.persistence.entity.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * A row with the same clientId is overwritten instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Update
    suspend fun updateUser(user: UserEntity)

    @Query("UPDATE user SET sourceLanguageCode = :languageCode WHERE clientId = 100")
    suspend fun updateSourceLanguage(languageCode: String)

    @Query("UPDATE user SET targetLanguageCode = :languageCode WHERE clientId = 100")
    suspend fun updateTargetLanguage(languageCode: String)

    @Query("UPDATE user SET currentLevel = :languageLevel WHERE clientId = 100")
    suspend fun updateLanguageLevel(languageLevel: Int)

    @Query("DELETE FROM user")
    suspend fun nukeUserTable()

    /**
     * Emits null while no row has this id, and emits again whenever the table changes.
     */
    @Query("SELECT * FROM user where clientId = :clientId")
    fun getUserById(clientId: Long): Flow<UserEntity?>
}
