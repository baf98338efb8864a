/*
 * One row pairing a fixed item with a changeable partner; its list id is fixItemId.
 */
package app.soldelio

import app.list.ListItem

data class SoldeLioItem(
    val fixItemId: Long,
    val fixItemText: String,
    var pairedItemId: Long,
    var pairedItemText: String,
    var state: ItemState
) : ListItem {
    override val id: Long
        get() = fixItemId
}
