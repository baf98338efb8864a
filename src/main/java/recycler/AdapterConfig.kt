package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

/**
 * What a list adapter needs: [viewHolderFactory] gets the parent and the view type and returns a
 * [BindingViewHolder]; [viewTypeMapper] gives each item's view type (an Int).
 */
class AdapterConfig<T : Any>(
    val diffCallback: DiffUtil.ItemCallback<T>,
    val viewHolderFactory: (ViewGroup, Int) -> Any?,
    val viewTypeMapper: (T) -> Any? = { 0 },
) {
    /**
     * Rows whose view type is their layout ([layoutMapper]): each row gets its item as the layout's `item`
     * variable and hands it to [onItemClick] when clicked.
     */
    constructor(diffCallback: DiffUtil.ItemCallback<T>, onItemClick: (T) -> Unit, layoutMapper: (T) -> Int) : this(
        diffCallback,
        { parent, layout ->
            @Suppress("UNCHECKED_CAST")
            BindingViewHolder(parent, layout, clickListener = { item, _ -> onItemClick(item as T) })
        },
        layoutMapper,
    )
}
