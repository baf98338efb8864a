package com.belriria.student.feature.billing.shop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The bar below the shop's list. It tells its listeners whether it has anything to show: true once it holds a
 * view, false when its last view is removed. It does not change its own visibility; the screen does.
 */
class ShopScrollBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val listeners = mutableListOf<(visible: Boolean) -> Unit>()

    fun addListener(listener: (visible: Boolean) -> Unit) {
        listeners.add(listener)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        notifyListeners()
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        notifyListeners()
    }

    private fun notifyListeners() {
        val visible = childCount > 0
        listeners.forEach { it(visible) }
    }
}
