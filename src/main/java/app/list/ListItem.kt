package app.list

/** A row of a list, known across updates by its [id]. */
interface ListItem {
    val id: Long
}
