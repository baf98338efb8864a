/*
 * Packs several unrelated callbacks into one function object: caseIndex picks the branch, and
 * target supplies the receiver that the branch casts to. Cases 0 to 3 treat the argument as an
 * event-channel listener and register named handlers, case 4 forwards a chatbot event, and any
 * other index reacts to a billing info type. A target or argument of the wrong type fails with
 * ClassCastException only when invoke runs, not at construction.
 */
package rendato

import base.BaseViewModel
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl.RetryOnNextButtonCoroutine
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl.LearnLevelContentAction
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl
import events.ChatbotEvent
import managers.ChatbotManager
import app.chatbot.TutorialShownCompletion
import app.chatbot.TutorialShownErrorHandler

// Shared lambda body; caseIndex selects which callback runs against target.
class RendaToDispatchLambda(
    private val target: Any?,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Returns the value of the chosen branch; the else branch always yields Unit.
     */
    override fun invoke(subscriber: Any?): Any? =
        when (caseIndex) {
            // Case 0: a getLevelProgressions failure calls handleLevelProgressionsError, which
            // launches loadLevelProgressions again.
            0 -> with(subscriber as BaseViewModel.EventChannelListener) {
                addHandler(
                    "getLevelProgressions",
                    (target as RendaToViewModelImpl)::handleLevelProgressionsError,
                )
            }
            // Case 1 registers the retry coroutine for onNextButtonClicked on the language
            // chooser.
            1 -> with(subscriber as BaseViewModel.EventChannelListener) {
                addHandler(
                    "onNextButtonClicked",
                    RetryOnNextButtonCoroutine(target as LanguageChooserViewModelImpl, null),
                )
            }
            2 -> with(subscriber as BaseViewModel.EventChannelListener) {
                // The group is set before the handler is added, in this order.
                setGroup("learnFragmentGroup")
                addHandler("loadLevelContentItems", LearnLevelContentAction(target as LearnViewModelImpl, null))
            }
            3 -> with(subscriber as BaseViewModel.EventChannelListener) {
                // Case 3 installs an error handler as well as the named completion handler.
                onError(TutorialShownErrorHandler(3, null))
                addHandler("updateAiChatbotTooltipShown", TutorialShownCompletion(null, target as ChatbotViewModelImpl))
            }
            // Infix call; subscriber must be a ChatbotEvent and target a ChatbotManager.
            4 -> target as ChatbotManager handleEvent subscriber as ChatbotEvent
            else -> {
                // Only RestorePurchaseSuccess triggers restorePurchases on the shop fragment's
                // view model; every other info type is ignored.
                when (subscriber as InfoType) {
                    is InfoType.RestorePurchaseSuccess -> (target as ShopFragment).viewModel.restorePurchases()
                    else -> Unit
                }
                Unit
            }
        }
}
