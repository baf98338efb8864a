package analytics

interface Analytics {
    fun log(vararg events: AnalyticsEvent, forceSend: Boolean = false)
}
