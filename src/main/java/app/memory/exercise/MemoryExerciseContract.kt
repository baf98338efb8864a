package app.memory.exercise

import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExercise

/**
 * Lets this package refer to the dashboard memory exercise type by a shorter name.
 */
internal typealias Exercise = MemoryExercise

/**
 * What the memory screen needs of its view model: the cards, the animations of the pairs just
 * turned, and once all pairs are found and evaluated, the solutions.
 */
interface MemoryExerciseContract : app.exercise.common.ExerciseViewModel {
    val cardAnimationsByPosition: kotlinx.coroutines.flow.StateFlow<Map<Int, CardAnimation>>
    val memoryCards: kotlinx.coroutines.flow.StateFlow<List<MemoryCard>>
    val solutionItems: kotlinx.coroutines.flow.StateFlow<List<SolutionItem>>

    fun selectCard(position: Int)

    /** Vibrates as the pair's animation shows whether it matched. */
    suspend fun vibrateAfterDelay(correct: Boolean)

    fun markAnimationStarted(animation: CardAnimation)
    fun onAnimationFinished(animation: CardAnimation)
    fun stopAudio()
}
