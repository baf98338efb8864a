package app.persistence.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.user.AbInfo
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.UserLevel
import com.belriria.student.model.user.UserVariables

/**
 * The single row of the user table. The local user is always stored under clientId 100, which the
 * DAO's updates and reads match.
 */
@Entity(tableName = "user")
data class UserEntity(
    val id: Long,
    @PrimaryKey val clientId: Long,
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
) {
    /** The code of the language or course being learned. */
    fun contentLanguage(): String? = targetLanguageCode

    /** The code of the language the app speaks to the user in. */
    fun interfaceLanguage(): String? = sourceLanguageCode
}
