package analytics

import com.belriria.student.model.core.LessonType
import tracking.AnalyticsSource

sealed interface AnalyticsEvent {
    data class LevelSelected(val level: Int) : AnalyticsEvent
    data class TargetLanguageSelected(val languageCode: String) : AnalyticsEvent
    data class SourceLanguageSelected(val languageCode: String) : AnalyticsEvent
    data class TargetLanguageNextClicked(val languageCode: String) : AnalyticsEvent
    data class SourceLanguageNextClicked(val languageCode: String) : AnalyticsEvent
    data class Search(val searchTerm: String, val searchCount: Int) : AnalyticsEvent

    data class StudyPlanContinue(val source: Source) : AnalyticsEvent {
        enum class Source { STUDY_PLAN_CONTINUE }
    }

    /** A lesson of [type] started from [source]; [patternId] is null for a lesson without one, such as the placement test. */
    data class LessonStarted(val patternId: Long?, val type: LessonType, val source: AnalyticsSource, val ratingComplete: Boolean) :
        AnalyticsEvent

    data class PlacementTestStarted(val patternId: Long?, val type: LessonType, val source: AnalyticsSource, val ratingComplete: Boolean) :
        AnalyticsEvent
}
