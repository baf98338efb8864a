package analytics

import tracking.AnalyticsFilter

interface Analytics {
    fun log(vararg events: AnalyticsEvent, forceSend: Boolean = false)

    /** The last event logged while the app runs that [filter] picks, or null; null where no log is kept. */
    fun <T : AnalyticsEvent> find(filter: AnalyticsFilter<T>): T? = null
}
