/*
 * Builds the fixed catalog of target languages and their courses, and maps a stored language or
 * course code back to an entry in it. getTargetLanguages picks one hard-coded list from the
 * membership flags and the source language code. findTargetLanguage takes that list, flattens its
 * courses and sub-courses, and matches the code against them. If no course matches, it matches the
 * code against the parent language codes instead. findTargetLanguageForUser only passes the user's
 * membership flags through, findSourceLanguage wraps a matching LanguageRes, and createDefaultUser
 * gives a blank starting User.
 */
package com.belriria.student.model.user

import com.belriria.student.model.core.Course
import com.belriria.student.model.core.CourseRes
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage

/**
 * A single shared instance that appears both in the list for a HU source and in the default list,
 * as the EN entry with the EN_SP course tree.
 */
private val ENSPTargetLanguage = TargetLanguage(
    parentLanguageRes = LanguageRes.EN,
    courses = arrayListOf(
        Course(courseRes = CourseRes.EN),
        Course(
            courseRes = CourseRes.EN_SP,
            subCourses = arrayListOf(
                Course(courseRes = CourseRes.EN_SP_BUSINESS),
                Course(courseRes = CourseRes.EN_SP_MEDICAL),
                Course(courseRes = CourseRes.EN_SP_LEGAL),
                Course(courseRes = CourseRes.EN_SP_ACADEMY),
                Course(courseRes = CourseRes.EN_SP_TOURISM),
                Course(courseRes = CourseRes.EN_SP_IT),
                Course(courseRes = CourseRes.EN_SP_TECHNICAL),
                Course(courseRes = CourseRes.EN_SP_CATERING),
                Course(courseRes = CourseRes.EN_SP_ENGINEERING),
                Course(courseRes = CourseRes.EN_SP_VETERINARY),
            )
        )
    ),
    isTrainingEnabled = true
)

/**
 * A new user starts with 100 experience points and notifications turned on. It is unsubscribed,
 * with an inactive payment and promotion and empty email, product id and level-name strings.
 */
fun User.Companion.createDefaultUser(): User {
    return User(
        id = 0,
        experiencePoints = 100,
        isSubscribed = false,
        isTrialUsed = false,
        isEmailConfirmed = false,
        isOnboardingCompleted = false,
        email = "",
        isAnonymous = false,
        isNotificationEnabled = true,
        streakCount = 0,
        currentLevelNameDetails = LevelNameDetails(0, "", "", ""),
        subscriptionState = SubscriptionState(
            Payment(
                isActive = false,
                origin = SubscriptionProvider.BELRIRIA,
                productId = ""
            ),
            Promotion(isActive = false)
        )
    )
}

fun findSourceLanguage(currentSourceLanguageCode: String?): SourceLanguage? {
    // The first LanguageRes entry whose code equals the argument wins, and an unknown code yields
    // null rather than an exception.
    return LanguageRes.entries.find { it.code == currentSourceLanguageCode }?.let {
        SourceLanguage(languageRes = it)
    }
}

fun User.findTargetLanguageForUser(
    currentSourceLanguageCode: String?
): TargetLanguage? {
    return findTargetLanguage(
        currentSourceLanguageCode,
        isPublicAdministrationMember,
        isDktMember,
        isNeptunMember
    )
}

fun findTargetLanguage(
    currentSourceLanguageCode: String?,
    isPAMember: Boolean,
    isDKTMember: Boolean,
    isNeptunMember: Boolean
): TargetLanguage? {
    // Returning null here means a null code gives null, while an unknown non-null code reaches the
    // throw below.
    if (currentSourceLanguageCode == null) {
        return null
    }
    // Every source language yields the same set of target languages, only the order differs
    val targetLanguages = getTargetLanguages(
        "",
        isPAMember,
        isDKTMember,
        isNeptunMember
    )
    // Each top-level course is followed by its direct sub-courses. For the default list this gives
    // EN, EN_SP, then the ten EN_SP_* courses; the languages with empty course lists add nothing.
    val courses = targetLanguages.flatMap { it.courses.flatMap { course -> listOf(course) + course.subCourses.orEmpty() } }
    val currentSelectedCourse =
        courses.find { it.courseRes.code == currentSourceLanguageCode }
    // A course match takes priority over a language match. For example, the EN_SP_MEDICAL code
    // matches a sub-course here, and the search below then finds the EN entry whose EN_SP course
    // holds it.
    if (currentSelectedCourse != null) {
        val targetLanguage = targetLanguages.find { language ->
            language.courses.any {
                // Searches top-level courses and one level of sub-courses, the same depth the
                // flattening covers.
                it == currentSelectedCourse || it.subCourses?.contains(currentSelectedCourse) == true
            }
        }
        // copy returns a new TargetLanguage with learnedCourse set, so the catalog entry itself is
        // not changed.
        return targetLanguage?.copy(
            learnedCourse = currentSelectedCourse
        )
    } else {
        // With no course match, a plain language code such as DE's returns that entry with no
        // learnedCourse; any other code throws.
        return targetLanguages.find { it.parentLanguageRes.code == currentSourceLanguageCode }
            ?: throw IllegalArgumentException("Can't find target language for this language or course code: $currentSourceLanguageCode")
    }
}

/**
 * The order of the branches matters. PA membership beats DKT, DKT applies only without Neptun
 * membership, and the source code only changes the result when it is HU's.
 */
fun getTargetLanguages(
    currentSourceLanguageCode: String,
    isPAMember: Boolean,
    isDKTMember: Boolean,
    isNeptunMember: Boolean
): List<TargetLanguage> {
    // Only this list offers the EN_PA course, and it has no HU entry.
    if (isPAMember) {
        return listOf(
            TargetLanguage(
                parentLanguageRes = LanguageRes.EN,
                courses = arrayListOf(
                    Course(
                        courseRes = CourseRes.EN
                    ),
                    Course(
                        courseRes = CourseRes.EN_PA
                    ),
                ),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.DE,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.ES,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.FR,
                courses = emptyList(),
                isTrainingEnabled = true
            )
        )
    } else if (isDKTMember && !isNeptunMember) {
        // Every entry has empty courses, so findTargetLanguage can match only on language codes
        // for these members.
        return listOf(
            TargetLanguage(
                parentLanguageRes = LanguageRes.EN,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.DE,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.ES,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.FR,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.HU,
                courses = emptyList(),
                isTrainingEnabled = true
            )
        )
    } else if (currentSourceLanguageCode == LanguageRes.HU.code) {
        // Same languages as the default list but with DE placed before ES.
        return listOf(
            ENSPTargetLanguage,
            TargetLanguage(
                parentLanguageRes = LanguageRes.DE,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.ES,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.FR,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.HU,
                courses = emptyList(),
                isTrainingEnabled = true
            )
        )
    } else {
        // Default order: EN with the EN_SP courses, then ES, FR, DE, HU.
        return listOf(
            ENSPTargetLanguage,
            TargetLanguage(
                parentLanguageRes = LanguageRes.ES,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.FR,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.DE,
                courses = emptyList(),
                isTrainingEnabled = true
            ),
            TargetLanguage(
                parentLanguageRes = LanguageRes.HU,
                courses = emptyList(),
                isTrainingEnabled = true
            )
        )
    }
}
