/*
 * ListAdapter whose view types, holders and binding come from functions passed in, directly or
 * through an AdapterConfig. Telling items apart is left to the given diff callback.
 */
package listsupport

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import recycler.AdapterConfig
import recycler.BindingViewHolder

/**
 * List adapter over [BindingViewHolder]s: [viewHolderFactory] must return a BindingViewHolder and
 * [viewTypeMapper] an Int, otherwise the casts throw.
 */
class BindingListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val viewHolderFactory: (ViewGroup, Int) -> Any?,
    private val viewTypeMapper: (T) -> Any? = { 0 },
) : ListAdapter<T, BindingViewHolder>(diffCallback) {

    constructor(config: AdapterConfig<T>) : this(config.diffCallback, config.viewHolderFactory, config.viewTypeMapper)

    // The default mapper returns 0 for every item, so all rows then share one view type.
    override fun getItemViewType(position: Int): Int = viewTypeMapper(getItem(position)) as Int

    // viewType is the value the mapper returned for the item at that position.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        viewHolderFactory(parent, viewType) as BindingViewHolder

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Binding is left wholly to the holder, which gets the item at this position.
        holder.bind(getItem(position))
    }
}
