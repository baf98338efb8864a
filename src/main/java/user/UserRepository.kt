package user

import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import course.Level
import kotlinx.coroutines.flow.Flow
import level.LevelInfo
import profile.ProfileProgress
import results.LearningResults

/**
 * The signed-in user. The local copy is the user row with clientId 100; calls that get a user
 * from the backend store it there before they emit it.
 */
interface UserRepository {

    /** The local user; throws when nobody is signed in. */
    suspend fun getUser(): User

    fun observeUser(clientId: Long): Flow<User?>

    /** Loads the user from the backend. */
    fun fetchUser(): Flow<User>

    suspend fun saveTargetLanguage(targetLanguage: TargetLanguage)

    suspend fun saveSourceLanguage(sourceLanguage: SourceLanguage)

    suspend fun saveLevel(level: Int)

    fun setLanguagePair(targetLanguage: TargetLanguage, sourceLanguage: SourceLanguage): Flow<User>

    /** Adds [progressIncrease] to the progress in the current language; the user may level up. */
    fun increaseProgress(progressIncrease: Int): Flow<User>

    suspend fun getProfileProgress(): ProfileProgress

    /** What the user achieved, from the backend. */
    suspend fun getLearningResults(): LearningResults

    /** The level of the course the local user is at. */
    suspend fun getCurrentLevel(): Level

    /** The level the local user is at in the course, with the last level of its area. */
    suspend fun getLevelInfo(): LevelInfo

    /** Forgets the signed-in user on this device: its row and its token. */
    suspend fun logout()

    /** Deletes the signed-in user's account on the backend, then logs out. */
    fun deleteUser(): Flow<Unit>

    /** Sets the user's consent to analytics and marketing, both to [isAccepted]. */
    fun updateConsents(isAccepted: Boolean): Flow<User>

    /** Signs in (or up) and keeps the user and its token. */
    fun login(
        rememberMe: Boolean,
        email: String?,
        authToken: String?,
        provider: AuthenticationProvider,
        androidId: String,
        languageCode: String,
        trial: Boolean,
        freeAccount: Boolean,
        neptuns: Boolean,
        googleAccount: Boolean,
        loginHint: String?
    ): Flow<User>

    fun loginWithDktToken(idToken: String, locale: String, deviceName: String): Flow<User>

    /**
     * Starts a public-administration sign-in and emits its poll token. Fails with a
     * BelririaApiError of status 200/204 when the token belongs to no such account.
     */
    fun fetchToken(publicAdministrationAuthToken: String): Flow<String>

    /** Finishes the public-administration sign-in started under [pollToken]. */
    fun fetchUser(pollToken: String): Flow<User>

    /** Signs in as the user whose auth token [pollToken] is. */
    fun fetchUserByToken(pollToken: String): Flow<User>

    /** Emits a sign-in token for a Neptun (university) account. */
    fun requestToken(neptunAuthToken: String, instituteId: String, loginHint: String?): Flow<String>
}
