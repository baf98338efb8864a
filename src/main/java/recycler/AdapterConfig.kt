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
)
