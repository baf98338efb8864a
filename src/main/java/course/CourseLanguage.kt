package course

import com.belriria.student.model.core.CourseRes

/**
 * The special courses (a course other than its language's general one) with the levels they are
 * taught at, their modules; a learner of one picks a module instead of a level.
 */
enum class CourseLanguage(val languageCode: String, val modules: List<Level>) {
    EN_SP_BUSINESS(CourseRes.EN_SP_BUSINESS.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_MEDICAL(CourseRes.EN_SP_MEDICAL.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_LEGAL(CourseRes.EN_SP_LEGAL.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_ACADEMY(CourseRes.EN_SP_ACADEMY.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_TOURISM(CourseRes.EN_SP_TOURISM.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_IT(CourseRes.EN_SP_IT.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_TECHNICAL(CourseRes.EN_SP_TECHNICAL.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_CATERING(CourseRes.EN_SP_CATERING.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_ENGINEERING(CourseRes.EN_SP_ENGINEERING.code, SPECIAL_PURPOSE_MODULES),
    EN_SP_VETERINARY(CourseRes.EN_SP_VETERINARY.code, SPECIAL_PURPOSE_MODULES),
    EN_PA(CourseRes.EN_PA.code, listOf(Level.LEVEL_0, Level.LEVEL_2, Level.LEVEL_4)),
}

/**
 * English for special purposes: level 0, which the level chooser sets for a learner new to the course, then the
 * modules from where general English reaches A2.
 */
private val SPECIAL_PURPOSE_MODULES = listOf(Level.LEVEL_0, Level.LEVEL_4, Level.LEVEL_6, Level.LEVEL_9)
