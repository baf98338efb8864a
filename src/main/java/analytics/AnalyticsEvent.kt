package analytics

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
}
