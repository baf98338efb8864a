package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.robinhood.ticker.TickerView

/** Binding of practice_expression_counter. Slots: 0 the root, 1 the counter. */
class PracticeExpressionCounterBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 2) {
    @JvmField
    val valueTicker = bindings[1] as TickerView
}
