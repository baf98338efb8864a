package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR

/**
 * Holder that inflates [layoutId] through data binding. [onBind] runs with the binding and the item
 * on every bind; [clickListener] gets the bound item and its adapter position when the row is
 * clicked.
 */
class BindingViewHolder private constructor(
    val binding: ViewDataBinding,
    private val onBind: ((ViewDataBinding, Any?) -> Any?)?,
    clickListener: ((Any?, Int) -> Any?)?,
) : RecyclerView.ViewHolder(binding.root) {

    private var item: Any? = null

    constructor(
        parent: ViewGroup,
        @LayoutRes layoutId: Int,
        onBind: ((ViewDataBinding, Any?) -> Any?)? = null,
        clickListener: ((Any?, Int) -> Any?)? = null,
    ) : this(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false),
        onBind,
        clickListener,
    )

    init {
        if (clickListener != null) {
            itemView.setOnClickListener { clickListener(item, bindingAdapterPosition) }
        }
    }

    /** The item bound now; a recycled holder gives its new item. */
    fun getItem(): Any? = item

    /** Sets [item] as the layout's `item` variable, where it has one, before [onBind] runs. */
    fun bind(item: Any?) {
        this.item = item
        binding.setVariable(BR.item, item)
        onBind?.invoke(binding, item)
        binding.executePendingBindings()
    }
}
