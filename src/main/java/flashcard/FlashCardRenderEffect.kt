package flashcard

import androidx.core.view.isVisible
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.bumptech.glide.RequestManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Shows the card's model on its face: the image (loaded by [requestManager]), the expression, the
 * parts the model turns on, and the star on the image's corner or, without an image, beside the
 * play button. A card loaded with an animation fades in. [continuation] is unused and always null.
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
            face.translation.isVisible = model.showExpressionTranslation
            face.exampleSentence.text = expression.exampleSentence
            face.exampleSentence.isVisible = model.showExampleSentence && expression.exampleSentence != null
            face.play.isVisible = model.showPlayButton
            face.play.setOnClickListener { viewModel.onPlaybackButtonClicked() }
            face.leftStar.root.isVisible = model.showFavouriteButton && expression.imageUrl != null
            face.rightStar.root.isVisible = model.showFavouriteButton && expression.imageUrl == null
            if (viewModel.showAnimation.value) {
                face.root.alpha = 0f
                face.root.animate().alpha(1f)
            }
        }
    }
}
