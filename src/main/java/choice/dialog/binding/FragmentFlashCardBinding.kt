package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.expression.ExpressionViewModel
import com.belriria.student.BR
import com.belriria.student.R
import com.bumptech.glide.Glide

/**
 * Binding of fragment_flash_card, an expression's card. Slots: 0 the root, 1 the image, 2 the expression, 3 its
 * translation, 4 the example sentence, 5 play (again: slowly), 6 and 7 the stars. A flash card's FlashCardRenderEffect
 * fills it; with a `viewModel` (the expression screen) it shows that expression, whose audio bar plays it.
 */
class FragmentFlashCardBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x2L, 8, sIncludes) {
    @JvmField val image = bindings[1] as ImageView
    @JvmField val text = bindings[2] as TextView
    @JvmField val translation = bindings[3] as TextView
    @JvmField val exampleSentence = bindings[4] as TextView
    @JvmField val play = bindings[5] as Button
    @JvmField val leftStar = bindings[6] as ExpressionFavouriteViewBinding
    @JvmField val rightStar = bindings[7] as ExpressionFavouriteViewBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ExpressionViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ExpressionViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel ?: return
        val expression = observe(0, viewModel.expression)
        leftStar.viewModel = viewModel
        rightStar.viewModel = viewModel
        play.isVisible = false
        image.isVisible = expression?.imageUrl != null
        expression?.imageUrl?.let { Glide.with(image).load(it).into(image) }
        text.text = expression?.text
        translation.text = expression?.translation
        exampleSentence.text = expression?.exampleSentence
        leftStar.root.isVisible = expression?.imageUrl != null
        rightStar.root.isVisible = expression != null && expression.imageUrl == null
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(8).apply {
            setIncludes(
                0, arrayOf("expression_favourite_view", "expression_favourite_view"), intArrayOf(6, 7),
                intArrayOf(R.layout.expression_favourite_view, R.layout.expression_favourite_view)
            )
        }
    }
}
