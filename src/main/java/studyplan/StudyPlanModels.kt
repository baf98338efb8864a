package studyplan

import com.belriria.student.model.core.TargetLanguage
import course.Level

/** The plan's title: a special course has its own. */
data class StudyPlanTitle(val isSpecialCourse: Boolean)

/** The plan's summary: the area of the course the learner reaches, and the level the plan starts at. */
data class StudyPlanHeader(val isSpecialCourse: Boolean, val areaName: String, val currentLevel: Level?)

/** Whether the plan shows its two optional steps. */
data class StudyPlanContent(val isExpanded: Boolean) {
    companion object {
        fun expanded() = StudyPlanContent(true)
        fun collapsed() = StudyPlanContent(false)
    }
}

/** The level (a special course's module) the learner starts in [language]. */
data class StudyPlanFooter(val level: Level, val language: TargetLanguage)
