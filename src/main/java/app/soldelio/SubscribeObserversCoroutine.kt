/*
 * A suspend function object that, once launched in a coroutine scope, collects the fragment's
 * answers flow. It passes each emitted list, with a ChoiceDialogLambda built from the fragment and
 * 3, to k().i.u on the fragment. It keeps running until that scope is cancelled.
 */
package app.soldelio

import answer.SubmittedAnswer
import app.choicedialog.ChoiceDialogLambda
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SubscribeObserversCoroutine(private val fragment: SoldeLioFragment) : suspend (CoroutineScope) -> Unit {

    private class AnswersCollector(
        private val fragment: SoldeLioFragment
    ) : FlowCollector<List<SubmittedAnswer>> {

        override suspend fun emit(submittedAnswers: List<SubmittedAnswer>) {
            with(fragment) {
                k().i.u(submittedAnswers, ChoiceDialogLambda(fragment, 3))
            }
        }
    }

    // Collecting a StateFlow never completes.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.f().getAnswers().collect(AnswersCollector(fragment))
    }
}
