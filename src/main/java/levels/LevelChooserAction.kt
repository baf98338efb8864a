package levels

import progression.ProgressStatus

/**
 * A level of the level chooser, as [state] shows it: its [title] and [subtitle], its [icon] and, while the learner is
 * in the course, the lessons done ([infoMessage]). A level without a title is a placeholder shown while loading. The
 * profile shows the learner's level by its [displayLevel] and [displayName].
 */
data class LevelChooserAction(
    val state: ItemState,
    val level: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val showStatus: Boolean = false,
    val showProgress: Boolean = false,
    override val icon: Int? = null,
    val infoMessage: ProgressStatus? = null,
    val displayLevel: String? = null,
    val displayName: String? = null,
    override val isFirstLoading: Boolean = false,
) : LabeledItem<String?> {
    override val label: String? get() = displayName?.let { name -> displayLevel?.let { "$it $name" } ?: name }
}
