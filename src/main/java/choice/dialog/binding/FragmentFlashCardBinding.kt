package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.R

/**
 * Binding of fragment_flash_card, a flash card's face, which FlashCardRenderEffect fills. Slots: 0 the root, 1 the
 * image, 2 the expression, 3 its translation, 4 the example sentence, 5 play (again: slowly), 6 and 7 the stars.
 */
class FragmentFlashCardBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 8, sIncludes) {
    @JvmField val image = bindings[1] as ImageView
    @JvmField val text = bindings[2] as TextView
    @JvmField val translation = bindings[3] as TextView
    @JvmField val exampleSentence = bindings[4] as TextView
    @JvmField val play = bindings[5] as Button
    @JvmField val leftStar = bindings[6] as ExpressionFavouriteViewBinding
    @JvmField val rightStar = bindings[7] as ExpressionFavouriteViewBinding

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(8).apply {
            setIncludes(
                0, arrayOf("expression_favourite_view", "expression_favourite_view"), intArrayOf(6, 7),
                intArrayOf(R.layout.expression_favourite_view, R.layout.expression_favourite_view)
            )
        }
    }
}
