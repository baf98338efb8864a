package analytics

import com.belriria.student.model.core.LessonType
import lessons.LessonOrigin
import tracking.AnalyticsSource

sealed interface AnalyticsEvent {
    /** A lesson of [type] started, in the analytics [session] it belongs to. */
    data class LessonStart(val lessonId: Long?, override val type: LessonType, val session: String, val isRetake: Boolean) :
        AnalyticsEvent, LessonTypeEvent

    /** A chatbot conversation started; [session] names it in analytics, and the lessons opened from it. */
    data class ChatbotSession(val lessonId: Long?, override val type: LessonType, val session: String, val isRetake: Boolean) :
        AnalyticsEvent, LessonTypeEvent {
        fun session(): String = session
    }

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

    /** A lesson of [type] shown from [source], counted beside [LessonStarted]. */
    data class LessonViewed(val patternId: Long?, val type: LessonType, val source: AnalyticsSource, val ratingComplete: Boolean) :
        AnalyticsEvent

    data class PlacementTestStarted(val patternId: Long?, val type: LessonType, val source: AnalyticsSource, val ratingComplete: Boolean) :
        AnalyticsEvent

    /** A lesson of [type] opened from a lesson list of [lessonSource]; Practice also marks it as practice. */
    data class Lesson(val type: LessonType, val lessonSource: AnalyticsSource) : AnalyticsEvent

    /** The onboarding's intro lesson of [type] started from [origin]; [lessonId] is null for the placement test. */
    data class OnboardingLesson(
        override val type: LessonType, val lessonId: Long? = null, val origin: LessonOrigin, val isPlacementSkipped: Boolean
    ) : AnalyticsEvent, LessonTypeEvent

    /** [OnboardingLesson] with its details, counted beside it. */
    data class OnboardingLessonDetail(
        override val type: LessonType, val lessonId: Long? = null, val origin: LessonOrigin, val isPlacementSkipped: Boolean
    ) : AnalyticsEvent, LessonTypeEvent

    data class Practice(val type: LessonType, val lessonSource: AnalyticsSource) : AnalyticsEvent
}

/** An event about a lesson of [type]. */
interface LessonTypeEvent {
    val type: LessonType
}
