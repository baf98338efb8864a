package learn

/** Where a list item that is scrolled to comes to rest. */
enum class SectionPosition {
    CENTER,
    TOP,
}
