package decoration

/** [space] dp between a list's items along [orientation] (RecyclerView.HORIZONTAL or VERTICAL). */
data class RecyclerViewItemSpaceModel(val space: Int, val orientation: Int)
