package common

/** A list item with an id of its own. */
interface Identifiable {
    val id: Int
}
