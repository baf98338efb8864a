package flashcard

import androidx.core.view.isVisible
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.bumptech.glide.RequestManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Shows the card's model on its face: the image (loaded by [requestManager]), the expression, the
 * play button if the model has one, and the star on the image's corner or, without an image,
 * beside the play button. A tap flips the card to its back (the translation and example sentence
 * the model turns on) and back again. A card loaded with an animation fades in. [continuation] is
 * unused and always null.
 */
class FlashCardRenderEffect(
    private val fragment: FlashCardFragment,
    private val requestManager: RequestManager,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.flashCardModel.filterNotNull().collect { model ->
            val face = fragment.binding.overlayContainer
            val expression = model.expression
            face.image.isVisible = expression.imageUrl != null
            expression.imageUrl?.let { requestManager.load(it).into(face.image) }
            face.text.text = expression.text
            face.translation.text = expression.translation
            face.exampleSentence.text = expression.exampleSentence
            face.play.isVisible = model.showPlayButton
            face.play.setOnClickListener { viewModel.onPlaybackButtonClicked() }
            face.leftStar.root.isVisible = model.showFavouriteButton && expression.imageUrl != null
            face.rightStar.root.isVisible = model.showFavouriteButton && expression.imageUrl == null
            face.root.setOnClickListener {
                fragment.flashCardsPagerViewModel.flipCard()
                fragment.showCardSide(flipped = !face.root.isActivated)
            }
            fragment.showCardSide(face.root.isActivated)
            if (viewModel.showAnimation.value) {
                face.root.alpha = 0f
                face.root.animate().alpha(1f)
            }
        }
    }
}

/** Shows the card's back ([flipped]: what the model turns on of translation and example sentence) or its front. */
internal fun FlashCardFragment.showCardSide(flipped: Boolean) {
    val face = binding.overlayContainer
    val model = viewModel.flashCardModel.value ?: return
    face.root.isActivated = flipped
    face.translation.isVisible = flipped && model.showExpressionTranslation
    face.exampleSentence.isVisible = flipped && model.showExampleSentence && model.expression.exampleSentence != null
}
