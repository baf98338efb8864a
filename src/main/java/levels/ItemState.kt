package levels

/** How a choice of a chooser shows: as one to pick, as the one picked, or as one that can't be picked. */
enum class ItemState {
    DEFAULT,
    SELECTED,
    DISABLED,
}
