/*
 * The user as the backend sends it, and its conversion into a UserEntity row. toEntity adds a
 * clientId, which the backend does not send, right after id. It copies every other field in
 * declaration order.
 */
package api

import app.persistence.entity.UserEntity
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.user.AbInfo
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.UserLevel
import com.belriria.student.model.user.UserVariables

/** The user as the backend sends it; [token] is the user's Auth-Token. */
data class UserDto(
    val id: Long,
    val invitationCode: String,
    val targetLanguageCode: String?,
    val sourceLanguageCode: String?,
    val email: String?,
    val registrationDate: String?,
    val appleId: String?,
    val googleId: String?,
    val facebookId: String?,
    val token: String?,
    val isRegistered: Boolean,
    val tocAccepted: Boolean,
    val ppAccepted: Boolean,
    val isMarketingConsentAccepted: Boolean,
    val isAnalyticalConsentAccepted: Boolean,
    val userLevel: Int?,
    val isDktMember: Boolean,
    val isPublicAdministrationMember: Boolean,
    val onboardingLessonId: Long?,
    val profileImageUri: String,
    val isClassroomMember: Boolean,
    val isNeptunMember: Boolean,
    val fullName: String,
    val isPro: Boolean,
    val isNeedToShowChangeName: Boolean,
    val level: UserLevel,
    val currentLevel: Int,
    val currentLevelNameDetails: LevelNameDetails,
    val subscriptionState: SubscriptionState,
    val promotionCode: PromotionCodeResult?,
    val abInfo: AbInfo?,
    val userVariables: UserVariables?
)

/**
 * The arguments are positional, so UserEntity must take these fields in this same order, with
 * clientId second. Swapping two neighbours of the same type, such as the Boolean consent flags or
 * the language codes, would still compile but would store the wrong values.
 */
fun UserDto.toEntity(clientId: Long) = UserEntity(
    id, clientId, invitationCode, targetLanguageCode, sourceLanguageCode, email, registrationDate,
    appleId, googleId, facebookId, token, isRegistered, tocAccepted, ppAccepted,
    isMarketingConsentAccepted, isAnalyticalConsentAccepted, userLevel, isDktMember,
    isPublicAdministrationMember, onboardingLessonId, profileImageUri, isClassroomMember,
    isNeptunMember, fullName, isPro, isNeedToShowChangeName, level, currentLevel,
    currentLevelNameDetails, subscriptionState, promotionCode, abInfo, userVariables
)
