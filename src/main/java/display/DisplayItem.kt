package display

/** A text shown with a smaller text under it, and optionally a label above it. */
interface DisplayItem {
    val title: String
    val subTitle: String
    val showUpperLabel: Boolean
}
