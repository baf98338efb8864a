package drariria

import actions.ActionsProvider
import base.BaseView
import com.belriria.student.model.learning.lesson.Lesson
import kotlinx.coroutines.flow.StateFlow
import settings.SettingsListItem

/** What the lesson menu screen needs of its view model. */
interface DrariRiaViewModelApi : BaseView, ActionsProvider<DrariRiaAction>, DrariRiaItemListener {
    /** The menu's rows for the current lesson. */
    val menuItems: StateFlow<List<SettingsListItem>>

    fun setLesson(lesson: Lesson)

    fun onItemClicked(settingsListItem: SettingsListItem)
}
