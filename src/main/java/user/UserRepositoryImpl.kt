/*
 * Keeps the signed-in user in one DAO row under a fixed clientId and keeps it in step with the
 * backend. Backend calls that return a user go through store, which writes the row and reads it
 * back, so every User emitted is the mapped local copy. Sign-ins go through signIn, which also
 * saves the token and then refreshes the user settings. The Flow-returning methods are cold and
 * reach the network only when collected.
 */
package user

import api.ConsentsDto
import api.DktLoginRequestDto
import api.LanguageCodeDto
import api.LanguagePairDto
import api.LoginRequestDto
import api.NeptunTokenRequestDto
import api.ProgressIncreaseDto
import api.PublicAdministrationLoginRequestDto
import api.UserApi
import api.UserDto
import api.toEntity
import api.toModel
import app.persistence.entity.UserEntity
import app.persistence.user.UserDao
import app.settings.flows.AppSettingsRepository
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.belriria.student.model.user.findSourceLanguage
import com.belriria.student.model.user.findTargetLanguage
import com.belriria.student.network.error.BelririaApiError
import course.Level
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import level.LevelInfo
import profile.ProfileProgress
import results.LearningResults
import usersettings.UserSettingsRepository

/**
 * A sign-in stores the user with its token in the DAO and the token in the app settings, from
 * where every request sends it, then loads the user's settings.
 */
class UserRepositoryImpl(
    private val userDao: UserDao,
    private val userApi: UserApi,
    private val userSettingsRepository: UserSettingsRepository,
    private val appSettingsRepository: AppSettingsRepository,
) : UserRepository {

    /**
     * Takes the first emission of the local row; a null row, meaning nobody is signed in, fails
     * with IllegalStateException.
     */
    override suspend fun getUser(): User =
        checkNotNull(observeUser(LOCAL_CLIENT_ID).first()) { "No user is signed in" }

    /**
     * Maps each row emission to the model and passes a missing row through as null.
     */
    override fun observeUser(clientId: Long): Flow<User?> =
        userDao.getUserById(clientId).map { it?.toModel() }

    /**
     * Stores the user but leaves the saved token alone, unlike the sign-in calls.
     */
    override fun fetchUser(): Flow<User> = flow { emit(store(userApi.getUser())) }

    /**
     * The backend is updated first, then the local row, so if the request throws, the local
     * language stays as it was.
     */
    override suspend fun saveTargetLanguage(targetLanguage: TargetLanguage) {
        userApi.updateTargetLanguage(LanguageCodeDto(targetLanguage.code))
        userDao.updateTargetLanguage(targetLanguage.code)
    }

    override suspend fun saveSourceLanguage(sourceLanguage: SourceLanguage) {
        userApi.updateSourceLanguage(LanguageCodeDto(sourceLanguage.code))
        userDao.updateSourceLanguage(sourceLanguage.code)
    }

    /**
     * The level goes to the user settings repository, not the user API, before the local row
     * changes.
     */
    override suspend fun saveLevel(level: Int) {
        userSettingsRepository.updateLanguageLevel(level)
        userDao.updateLanguageLevel(level)
    }

    /**
     * The backend applies the change and returns the updated user, which replaces what the local
     * row holds.
     */
    override fun setLanguagePair(targetLanguage: TargetLanguage, sourceLanguage: SourceLanguage): Flow<User> = flow {
        emit(store(userApi.updateLanguagePair(LanguagePairDto(targetLanguage.code, sourceLanguage.code))))
    }

    override fun increaseProgress(progressIncrease: Int): Flow<User> = flow {
        emit(store(userApi.increaseProgress(ProgressIncreaseDto(progressIncrease))))
    }

    /**
     * Read straight from the backend, with no local caching.
     */
    override suspend fun getProfileProgress(): ProfileProgress = userApi.getProgress().toModel()

    override suspend fun getLearningResults(): LearningResults = userApi.getLearningResults()

    override suspend fun getCurrentLevel(): Level = Level.fromLevel(getUser().currentLevel)

    /**
     * The level number comes from the local row and the details from the backend; getUser throws
     * if nobody is signed in.
     */
    override suspend fun getLevelInfo(): LevelInfo = userApi.getLevelInfo(getUser().currentLevel)

    /**
     * Clears the whole user table, not just the local row, then drops the token.
     */
    override suspend fun logout() {
        userDao.nukeUserTable()
        appSettingsRepository.setAuthToken(null)
    }

    /**
     * The local logout runs only after the backend delete returns; if the request throws, the user
     * stays signed in on the device.
     */
    override fun deleteUser(): Flow<Unit> = flow {
        userApi.deleteUser()
        logout()
        emit(Unit)
    }

    override fun updateConsents(isAccepted: Boolean): Flow<User> = flow {
        emit(store(userApi.updateConsents(ConsentsDto(isAccepted, isAccepted))))
    }

    override fun login(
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
    ): Flow<User> = flow {
        // Built positionally, so the parameter order must match LoginRequestDto's, especially
        // among the five Booleans.
        val request = LoginRequestDto(
            rememberMe, email, authToken, provider, androidId, languageCode, trial, freeAccount,
            neptuns, googleAccount, loginHint
        )
        emit(signIn(userApi.login(request)))
    }

    override fun loginWithDktToken(idToken: String, locale: String, deviceName: String): Flow<User> = flow {
        emit(signIn(userApi.loginWithDkt(DktLoginRequestDto(idToken, locale, deviceName))))
    }

    override fun fetchToken(publicAdministrationAuthToken: String): Flow<String> = flow {
        val response = userApi.startPublicAdministrationLogin(
            PublicAdministrationLoginRequestDto(publicAdministrationAuthToken)
        )
        // A missing body or poll token becomes a BelririaApiError with response.code() in both
        // status fields, so a 204 fails instead of emitting, and an error response such as 404
        // ends as BelririaApiError(404, 404, …).
        val pollToken = response.body()?.pollToken
            ?: throw BelririaApiError(response.code(), response.code(), null, "No public administration account")
        emit(pollToken)
    }

    override fun fetchUser(pollToken: String): Flow<User> = flow {
        emit(signIn(userApi.getPublicAdministrationLogin(pollToken)))
    }

    override fun fetchUserByToken(pollToken: String): Flow<User> = flow {
        emit(signIn(userApi.getUserByToken(pollToken)))
    }

    override fun requestToken(neptunAuthToken: String, instituteId: String, loginHint: String?): Flow<String> = flow {
        // Only the token is emitted; nothing is stored and no sign-in happens here.
        emit(userApi.requestNeptunToken(NeptunTokenRequestDto(neptunAuthToken, instituteId, loginHint)).token)
    }

    /**
     * Writes under the fixed clientId and returns the row re-read and mapped, so callers get the
     * same User that observers of the row see.
     */
    private suspend fun store(user: UserDto): User {
        userDao.insertUser(user.toEntity(LOCAL_CLIENT_ID))
        return getUser()
    }

    /**
     * If store throws, no token is saved. The settings refresh runs after the token is stored, so
     * any request it sends carries the new token.
     */
    private suspend fun signIn(user: UserDto): User {
        val stored = store(user)
        appSettingsRepository.setAuthToken(user.token)
        userSettingsRepository.refresh()
        return stored
    }

    /** Fields the user row does not keep get neutral values. */
    private fun UserEntity.toModel() = User(
        id = id,
        experiencePoints = 0,
        isSubscribed = subscriptionState.payment.isActive,
        isTrialUsed = false,
        isEmailConfirmed = isRegistered,
        isOnboardingCompleted = targetLanguageCode != null && sourceLanguageCode != null,
        email = email,
        isAnonymous = !isRegistered,
        isNotificationEnabled = true,
        streakCount = 0,
        currentLevelNameDetails = currentLevelNameDetails,
        subscriptionState = subscriptionState,
        isPro = isPro,
        level = level,
        currentLevel = currentLevel,
        targetLanguage = findTargetLanguage(targetLanguageCode, isPublicAdministrationMember, isDktMember, isNeptunMember),
        sourceLanguage = findSourceLanguage(sourceLanguageCode),
        isDktMember = isDktMember,
        isPublicAdministrationMember = isPublicAdministrationMember,
        isNeptunMember = isNeptunMember,
        profileImageUri = profileImageUri,
        onboardingLessonId = onboardingLessonId,
        promotionCode = promotionCode
    )

    private companion object {
        /** The local user is always stored under this clientId. */
        const val LOCAL_CLIENT_ID = 100L
    }
}
