/*
 * Fills a shop product card from its item whenever the item or full-rebind bit is dirty. The
 * product supplies the badge state, the title and the description. The price comes from the
 * priceText extension, using the price view's resources.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.binding.visibility
import com.belriria.student.BR
import shop.ShopProduct
import shop.priceText

/** Binding of item_shop_product. Slots: 0 the card, 1 the best-value badge, 2 the title, 3 the description, 4 the price. */
class ItemShopProductBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 5) {
    private val badge = bindings[1] as TextView
    private val title = bindings[2] as TextView
    private val description = bindings[3] as TextView
    private val price = bindings[4] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: ShopProduct.Item? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as ShopProduct.Item?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x3L) != 0L) {
            val item = item
            // Comparing with true turns a null item or product into false, so the badge is hidden
            // unless the product is highlighted.
            badge.visibility(item?.product?.isHighlighted == true)
            title.text = item?.product?.title
            description.text = item?.product?.description
            // A null item yields null, which clears the price.
            price.text = item?.priceText(price.resources)
        }
    }
}
