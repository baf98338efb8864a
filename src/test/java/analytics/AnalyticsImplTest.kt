/*
 * Checks how analytics events turn into an event name and a parameter map.
 */
package analytics

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsImplTest {
    private val gson = Gson()

    @Test
    fun eventsAreNamedAfterTheirClassWithTheirFieldsAsParameters() {
        // The Int count is expected back as 3L, and camelCase fields come back as snake_case keys.
        val search = AnalyticsEvent.Search(searchTerm = "café", searchCount = 3)
        assertEquals("search", search.eventName())
        assertEquals(mapOf("search_term" to "café", "search_count" to 3L), search.parameters(gson))

        // An enum field is expected as its constant's name.
        val continued = AnalyticsEvent.StudyPlanContinue(AnalyticsEvent.StudyPlanContinue.Source.STUDY_PLAN_CONTINUE)
        assertEquals("study_plan_continue", continued.eventName())
        assertEquals(mapOf("source" to "STUDY_PLAN_CONTINUE"), continued.parameters(gson))

        // An event with no fields is expected to give an empty parameter map.
        assertEquals("dkt_login", LoginEvents.DktLogin.eventName())
        assertEquals(emptyMap<String, Any>(), LoginEvents.DktLogin.parameters(gson))
    }
}
