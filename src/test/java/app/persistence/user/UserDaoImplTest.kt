/*
 * Checks the user DAO on an in-memory Room BelririaDatabase, with TypeConverters given a Gson
 * instance for the nested level, level-name and subscription values. Each test stores one full
 * UserEntity, reads it back by 100L and compares the whole entity, so every column, including
 * converted ones, must survive the round trip. The second test also applies the update queries and
 * then empties the table. Each test instance gets its own database, which is closed afterwards.
 */
package app.persistence.user

import androidx.room.Room
import app.persistence.entity.UserEntity
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.Promotion
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.UserLevel
import com.belriria.student.persistence.BelririaDatabase
import com.google.gson.Gson
import converters.TypeConverters
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDaoImplTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BelririaDatabase::class.java)
        .addTypeConverter(TypeConverters(Gson()))
        .build()
    private val dao = database.getUserDao()

    private val user = UserEntity(
        1L, 100L, "INV1", "en", "hu", "a@b.c", null, null, null, null, "token", true, true, true,
        false, false, null, false, false, 7L, "", false, false, "Ann", true, false,
        UserLevel(3, 0.5f, false), 2, LevelNameDetails(2, "A2", "Elementary", null),
        SubscriptionState(Payment(true, SubscriptionProvider.BELRIRIA, "pro"), Promotion(false)),
        null, null, null
    )

    @After
    fun close() = database.close()

    @Test
    fun storesAndReadsBackTheUser() = runBlocking {
        dao.insertUser(user)
        assertEquals(user, dao.getUserById(100L).first())
    }

    @Test
    fun updatesTheLocalUserAndNukesTheTable() = runBlocking {
        dao.insertUser(user)
        dao.updateUser(user.copy(fullName = "Bob"))
        // updateTargetLanguage and updateLanguageLevel take no user id; with one stored row they
        // change that row, as the expected copy shows.
        dao.updateTargetLanguage("de")
        dao.updateLanguageLevel(4)
        assertEquals(user.copy(fullName = "Bob", targetLanguageCode = "de", currentLevel = 4), dao.getUserById(100L).first())
        dao.nukeUserTable()
        // After nukeUserTable the flow emits null instead of a user.
        assertNull(dao.getUserById(100L).first())
    }
}
