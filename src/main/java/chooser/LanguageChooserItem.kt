package chooser

import com.belriria.student.model.core.TargetLanguage
import levels.ItemState

/** A language as the profile shows it: its flag ([flagRes]) and name ([textRes]), a placeholder while [isFirstLoading]. */
data class LanguageChooserItem(
    val state: ItemState,
    val isFirstLoading: Boolean,
    val country: TargetLanguage,
    val flagRes: Int? = null,
    val textRes: Int? = null,
)
