package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.robinhood.ticker.TickerView

/**
 * Binding of practice_vocabulary_strength_header. Slots: 0 the root, 1 the progress animation, 2 the progress counter.
 */
class PracticeVocabularyStrengthHeaderBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField
    val progressAnimation = bindings[1] as LottieAnimationView
    @JvmField
    val progressTicker = bindings[2] as TickerView

    init {
        (bindings[0] as View).setTag(null)
        progressAnimation.setTag(null)
        progressTicker.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}
}
