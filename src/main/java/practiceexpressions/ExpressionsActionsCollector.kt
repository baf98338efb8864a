/*
 * Collects the view model's action channel in the caller's coroutine and turns each action into a
 * fragment effect. An action either starts ExpressionListActivity with the list type in its
 * extras, navigates to the info screen, or shows one of the fragment's two tooltips. A new action
 * type needs its own branch here.
 */
package practiceexpressions

import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import expressionlist.ExpressionListActivityArgs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import practice.InfoFragmentAction

/**
 * Carries out the vocabulary page's actions: an expression list opens in its own activity, the
 * expression strength info over the practice tab. [continuation] is unused and always null.
 */
class ExpressionsActionsCollector(
    private val fragment: PracticeExpressionsFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.actions.collect { action ->
            when (action) {
                is PracticeExpressionsAction.OpenExpressionList -> {
                    // requireActivity throws if the fragment is no longer attached to an activity.
                    val activity = fragment.requireActivity()
                    // The list type travels as the bundle of ExpressionListActivityArgs.
                    activity.startActivity(
                        Intent(activity, ExpressionListActivity::class.java).putExtras(ExpressionListActivityArgs(action.type).toBundle())
                    )
                }
                // The info screen opens through navigateSafely on the fragment's nav controller.
                PracticeExpressionsAction.ShowExpressionStrengthInfo ->
                    fragment.findNavController().navigateSafely(InfoFragmentAction(InfoType.ExpressionStrength))
                // The tooltip objects belong to the fragment; the view model only decides which
                // one shows and when.
                PracticeExpressionsAction.ShowPagerTooltip -> fragment.practicePagerTooltip.show()
                PracticeExpressionsAction.ShowVocabularyStrengthTooltip -> fragment.practiceVocabularyStrengthTooltip.show()
            }
        }
    }
}
