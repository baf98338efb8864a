package com.belriria.student.model.user

import android.os.Parcelable
import com.belriria.student.model.billing.PromotionCodeResult
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize

/**
 * The signed-in learner. [currentLevel] and [currentLevelNameDetails] describe the chosen course
 * level; [level] is the experience level with its progress towards the next one.
 */
@Parcelize
data class User(
    val id: Long,
    val experiencePoints: Int,
    val isSubscribed: Boolean,
    val isTrialUsed: Boolean,
    val isEmailConfirmed: Boolean,
    val isOnboardingCompleted: Boolean,
    val email: String?,
    val isAnonymous: Boolean,
    val isNotificationEnabled: Boolean,
    val streakCount: Int,
    val currentLevelNameDetails: LevelNameDetails,
    val subscriptionState: SubscriptionState,
    val isPro: Boolean = false,
    val level: UserLevel = UserLevel(0, 0f, false),
    val currentLevel: Int = 0,
    val targetLanguage: TargetLanguage? = null,
    val sourceLanguage: SourceLanguage? = null,
    val isDktMember: Boolean = false,
    val isPublicAdministrationMember: Boolean = false,
    val isNeptunMember: Boolean = false,
    val profileImageUri: String = "",
    val onboardingLessonId: Long? = null,
    /** The promotion code the user redeemed last, if any. */
    val promotionCode: PromotionCodeResult? = null
) : Parcelable {
    /** A learner without an account, who is offered the sign-in before the dashboard. */
    fun isUnknownTimeTraveller(): Boolean = isAnonymous

    companion object
}
