package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.robinhood.ticker.TickerView

/**
 * Binding of practice_vocabulary_strength_header. Slots: 0 the root, 1 the progress animation, 2 the progress counter.
 */
class PracticeVocabularyStrengthHeaderBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 3) {
    @JvmField
    val progressAnimation = bindings[1] as LottieAnimationView
    @JvmField
    val progressTicker = bindings[2] as TickerView
}
