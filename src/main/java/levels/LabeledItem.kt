package levels

/** A choice shown by its [label] and [icon]; a placeholder while [isFirstLoading]. */
interface LabeledItem<T> {
    val label: T
    val icon: Int?
    val isFirstLoading: Boolean
}
