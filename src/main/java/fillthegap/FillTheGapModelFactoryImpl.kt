package fillthegap

import answer.AnswerItem
import answer.AnswerState
import com.belriria.student.model.learning.exercise.FillTheGapExercise
import dagger.internal.Factory
import javax.inject.Provider

/** What the fill-the-gap screen shows for the answers placed so far. [filled] once every gap holds one. */
data class FillTheGapModel(
    val exerciseId: Long,
    val answerItems: List<AnswerItem>,
    val solvingFieldText: CharSequence,
    val filled: Boolean
)

class FillTheGapModelFactoryImpl(private val textBuilder: FillTheGapSolvingFieldTextBuilder) {

    fun gapCount(exercise: FillTheGapExercise): Int = GAP.findAll(exercise.text).count()

    /**
     * [placed] holds the answer placed in each gap, null for an empty one; [verdicts], once evaluated, tells by gap
     * index whether its answer is right.
     */
    fun create(exercise: FillTheGapExercise, placed: List<Long?>, verdicts: Map<Long, Boolean>?): FillTheGapModel {
        val answers = exercise.potentialAnswers.associateBy { it.id }
        val gaps = placed.mapIndexed { gap, id ->
            id?.let {
                val state = when (verdicts?.get(gap.toLong())) {
                    null -> AnswerState.SELECTED
                    true -> AnswerState.CORRECT
                    false -> AnswerState.INCORRECT
                }
                AnswerItem(state, answers.getValue(it))
            }
        }
        val cards = exercise.potentialAnswers.map { AnswerItem(if (it.id in placed) AnswerState.PLACED else AnswerState.DEFAULT_WHITE, it) }
        return FillTheGapModel(exercise.id, cards, textBuilder.build(exercise.text, gaps), placed.isNotEmpty() && null !in placed)
    }
}

class FillTheGapModelFactoryImplFactory(
    private val textBuilderProvider: Provider<FillTheGapSolvingFieldTextBuilder>
) : Factory<FillTheGapModelFactoryImpl> {
    override fun get(): FillTheGapModelFactoryImpl = FillTheGapModelFactoryImpl(textBuilderProvider.get())
}
