package searchlessons

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.animation.SuspendedAnimationRunnerImpl
import app.di.SearchLessonsModule
import base.ScreenTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import di.SearchLessonsPagerFactory_ProvideSearchLessonsPagerFactory
import di.SearchLessonsViewModelFactory_ProvideSearchLessonsViewModelFactory
import app.di.SearchLessonsViewModelFactory2
import javax.inject.Provider
import keyboard.KeyboardManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import practice.PracticeScreens
import practice.searchlessons.SearchLessonsArgs
import searchlessonspaging.SearchLessonsPagingSourceFactory_Factory
import searchlessonsshared.SearchLessonsSharedViewModelImpl_Factory

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class SearchLessonsActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { PracticeScreens(folder.root) }

    @After
    fun stop() = screens.close()

    /** The search over the grammar lessons, injected as its subcomponents do. */
    private fun showSearch(): SearchLessonsActivity {
        screens.screens.inject(SearchLessonsActivity::class.java) {
            it.viewModel = SearchLessonsViewModelFactory2.provideViewModel(
                it, SearchLessonsSharedViewModelImpl_Factory(Provider { screens.crashlytics }, Provider { screens.users })
            )
        }
        screens.screens.inject(SearchLessonsFragment::class.java) {
            val module = SearchLessonsModule()
            val pager = SearchLessonsPagerFactory_ProvideSearchLessonsPagerFactory(module, SearchLessonsPagingSourceFactory_Factory(Provider { screens.contents }))
            it.androidInjector = screens.screens.dispatchingInjector()
            it.viewModel = SearchLessonsViewModelFactory_ProvideSearchLessonsViewModelFactory.provideSearchLessonsViewModel(
                module, it,
                SearchLessonsViewModelImpl_Factory(Provider { screens.crashlytics }, Provider { screens.users }, Provider { screens.analytics }, Provider { screens.timer }, pager)
            )
            it.animationRunner = SuspendedAnimationRunnerImpl()
            it.keyboardManager = KeyboardManagerImpl(RuntimeEnvironment.getApplication().getSystemService(android.view.inputmethod.InputMethodManager::class.java))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchLessonsActivity::class.java)
            .putExtras(SearchLessonsArgs(PracticeLessonsType.GRAMMAR).toBundle())
        return Robolectric.buildActivity(SearchLessonsActivity::class.java, intent).setup().get()
    }

    private fun View.texts(): List<String> =
        if (visibility != View.VISIBLE) emptyList() else if (this is TextView) listOf(text.toString()).filter { it.isNotEmpty() } else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    private fun SearchLessonsActivity.rows(): List<List<String>> {
        val list = findViewById<RecyclerView>(R.id.searchLessonsList)
        return (0 until list.childCount).map { list.getChildAt(it).texts() }
    }

    @Test
    fun lessonsAreSearchedFromThreeCharactersOnceTypingPauses() {
        val search = showSearch()
        val input = search.findViewById<EditText>(R.id.searchLessonsInput)
        input.setText("ve")
        waitUntil { search.rows() == listOf(listOf("Type at least three letters to search.")) }

        input.setText("verb")
        waitUntil { search.rows() == listOf(listOf("The verb to be", "am, is, are")) }

        input.setText("pas")
        input.setText("past")
        waitUntil { search.rows() == listOf(listOf("Past simple practice", "was and were", "Locked")) }
        // Only the settled text was searched.
        assertEquals(listOf("verb", "past"), screens.analyticsSearches())
    }

    @Test
    fun aLockedLessonLeadsToSalesAndBackClosesTheSearch() {
        val search = showSearch()
        search.findViewById<EditText>(R.id.searchLessonsInput).setText("past")
        waitUntil { search.rows().firstOrNull()?.firstOrNull() == "Past simple practice" }
        search.findViewById<RecyclerView>(R.id.searchLessonsList).getChildAt(0).performClick()
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(search).nextStartedActivity }.component!!.className)

        search.findViewById<View>(R.id.searchLessonsBack).performClick()
        waitUntil { search.isFinishing }
        assertTrue(search.isFinishing)
    }
}
