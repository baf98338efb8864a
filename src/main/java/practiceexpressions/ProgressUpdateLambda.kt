/*
 * Lottie listener that runs once the practice progress composition has loaded.
 */
package practiceexpressions

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import kotlin.math.roundToInt

/** Once the progress animation is loaded, plays it up to [progress] (0 to 1) and shows the percentage. */
class ProgressUpdateLambda(
    private val fragment: PracticeExpressionsFragment,
    private val progress: Float,
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition) {
        with(fragment.binding.practiceProgress) {
            // Limits playback to the range 0 to progress; e.g. 0.37 stops at 37% of the animation.
            progressAnimation.setMinAndMaxProgress(0f, progress)
            progressAnimation.playAnimation()
            // The ticker shows the same value as a rounded percentage; e.g. 0.374 gives 37.
            progressTicker.text = fragment.getString(R.string.practice_percentage, (progress * 100).roundToInt())
        }
    }
}
