/*
 * Launches the lesson search screen under Robolectric with LessonApp as the application, so the
 * activity injects itself from the app's own component over a DashboardScreens fixture. Each test
 * signs the learner in first and then opens the search for grammar lessons. It reads the screen
 * back as text: every laid-out row of the list becomes the non-empty texts of its visible views.
 * Search terms are checked against the events held by the app's analytics provider, which are read
 * by reflection.
 */
package searchlessons

import analytics.AnalyticsEvent
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponentImpl
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import dashboard.DashboardScreens
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import practice.searchlessons.SearchLessonsArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class SearchLessonsActivityTest {
    private val screens by lazy { DashboardScreens() }

    @After
    fun stop() = screens.close()

    /** The search over the grammar lessons of a signed-in learner, injected from the app's own component. */
    private fun showSearch(): SearchLessonsActivity {
        // Read only to force the lazy sign-in, so the learner is signed in before the activity is
        // created.
        screens.user
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchLessonsActivity::class.java)
            .putExtras(SearchLessonsArgs(PracticeLessonsType.GRAMMAR).toBundle())
        return Robolectric.buildActivity(SearchLessonsActivity::class.java, intent).setup().get()
    }

    /** The search terms the app's analytics logged so far (it keeps its events to itself). */
    private fun analyticsSearches(): List<String> {
        val analytics = AppComponentImpl.getProvideAnalyticsProvider(screens.app.component).get()
        // Reads the private field named logged by reflection, so renaming that field breaks this
        // helper.
        val logged = analytics.javaClass.getDeclaredField("logged").apply { isAccessible = true }.get(analytics) as List<*>
        return logged.filterIsInstance<AnalyticsEvent.Search>().map { it.searchTerm }
    }

    /**
     * A view that is not visible contributes nothing, and neither do its children. Empty texts are
     * dropped, and the rest are gathered depth first.
     */
    private fun View.texts(): List<String> =
        if (visibility != View.VISIBLE) emptyList() else if (this is TextView) listOf(text.toString()).filter { it.isNotEmpty() } else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    private fun SearchLessonsActivity.rows(): List<List<String>> {
        val list = findViewById<RecyclerView>(R.id.searchLessonsList)
        // Reads only the rows the RecyclerView currently holds as children, not every item of its
        // adapter.
        return (0 until list.childCount).map { list.getChildAt(it).texts() }
    }

    @Test
    fun lessonsAreSearchedFromThreeCharactersOnceTypingPauses() {
        val search = showSearch()
        val input = search.findViewById<EditText>(R.id.searchLessonsInput)
        input.setText("ve")
        // Two letters give a single hint row instead of results.
        waitUntil { search.rows() == listOf(listOf("Type at least three letters to search.")) }

        input.setText("verb")
        waitUntil { search.rows() == listOf(listOf("The verb to be", "am, is, are")) }

        // The two texts are set back to back, before any pause, so the search for the first one
        // never runs.
        input.setText("pas")
        input.setText("past")
        // A locked lesson's row adds a Locked label after its title and hint.
        waitUntil { search.rows() == listOf(listOf("Past simple practice", "was and were", "Locked")) }
        // Only the settled text was searched.
        assertEquals(listOf("verb", "past"), analyticsSearches())
    }

    @Test
    fun theTimerBarShowsTheFreeTimeLeftAndOpensTheShop() {
        val search = showSearch()
        // Pauses the app's lesson timer through the fixture and waits for its first emission
        // before reading the overlay.
        screens.get { AppComponentImpl.getProvideLessonTimerProvider(screens.app.component).get().pause().first() }
        val timer = search.findViewById<View>(R.id.searchLessonsOverlay)
        waitUntil { timer.texts() == listOf("15 min of free learning left today") }
        timer.performClick()
        // waitFor yields the next started activity's intent once there is one, and that intent's
        // component must name the shop.
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(search).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aLockedLessonLeadsToSalesAndBackClosesTheSearch() {
        val search = showSearch()
        search.findViewById<EditText>(R.id.searchLessonsInput).setText("past")
        waitUntil { search.rows().firstOrNull()?.firstOrNull() == "Past simple practice" }
        // Clicking the locked lesson's row opens the shop, not the lesson.
        search.findViewById<RecyclerView>(R.id.searchLessonsList).getChildAt(0).performClick()
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(search).nextStartedActivity }.component!!.className)

        search.findViewById<View>(R.id.searchLessonsBack).performClick()
        waitUntil { search.isFinishing }
        assertTrue(search.isFinishing)
    }
}
