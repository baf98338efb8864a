package items

import com.belriria.student.model.core.Course
import com.belriria.student.model.core.Language
import levels.ItemState

/** A row of the language chooser. */
sealed class ChooserListItem

/**
 * A choice of the language chooser: a [language] to learn or to learn in, or a [course] of the language to learn, shown
 * with its [flagRes] and its name ([textRes]). A locked one can't be picked; [description] tells a language already
 * learned.
 */
data class LanguageItem(
    val language: Language?,
    val course: Course?,
    val state: ItemState,
    val isLocked: Boolean,
    val flagRes: Int?,
    val textRes: Int,
    val description: String?,
) : ChooserListItem()

/** The button that goes on with the choice; tapped before a choice, it goes on once there is one. */
data object CourseTypeItem : ChooserListItem()
