package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belriria.student.BR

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
     * Rows whose view type is the layout they show ([BindableItem.layoutId] unless [viewTypeMapper]
     * says otherwise), with the item bound as the row's `item`; a tap on a row runs [onItemClick].
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        onItemClick: (T) -> Unit,
        viewTypeMapper: (T) -> Any? = { (it as BindableItem).layoutId },
    ) : this(
        diffCallback,
        { parent, layoutId ->
            BindingViewHolder(
                parent,
                layoutId,
                onBind = { binding, item -> binding.setVariable(BR.item, item) },
                clickListener = { item, _ -> onItemClick(item as T) }
            )
        },
        viewTypeMapper
    )
}
