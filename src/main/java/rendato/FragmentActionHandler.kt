/*
 * Invoked with one argument, this handler uses the type code fixed at construction to decide how
 * both the stored fragment and the argument are cast, then routes to one action. Codes 0 and any
 * code above 5 pass a chosen level or product to a fragment's view model. Code 2 turns
 * RecyclerView measurements into a scroll flag. Codes 1, 3, 4 and 5 register handlers on an
 * EventChannelListener by event name. Nothing is checked at construction, so a mismatched
 * fragment, code and argument fails with ClassCastException only when invoked.
 */
package rendato

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import login.AuthViewModel
import auth.DeviceRegistration.RegisterDeviceHandler
import com.belriria.student.feature.billing.shop.ShopFragment
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemUpdater.UpdateLanguagesAndLevelHandler
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModelImpl
import com.belriria.student.model.billing.Product
import confirmation.ConfirmationViewModel
import confirmation.ConfirmationViewModel.Handlers.AttachedHandler
import confirmation.ConfirmationViewModel.Handlers.YesButtonClickedHandler
import base.BaseViewModel.EventChannelListener
import languageprogress.LanguageProgressLoader.LanguageProgressErrorHandler
import levels.LevelChooserAction
import levels.SelectLevelAction

class FragmentActionHandler(private val fragment: Any, private val type: Int) : Function1<Any, Unit> {
    private fun onLoadMore(update: Any) {
        val recyclerView = update as RecyclerView

        // Returns the measured height of the item view at the position that
        // findFirstVisibleItemPosition reports, or 0 when no view holder is bound there.
        fun getCompletelyVisibleItemHeight(recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition()

            return recyclerView.findViewHolderForLayoutPosition(
                firstVisibleItemPosition
            )?.itemView?.measuredHeight ?: 0
        }

        // The flag is true when the whole scroll range is larger than the list's height minus one
        // item's height; with range 2000, height 1800 and item 300, 2000 > 1500 gives true.
        val verticalScrollRange =
            recyclerView.computeVerticalScrollRange()
        val recyclerViewHeight = recyclerView.measuredHeight
        val itemlHeight =
            getCompletelyVisibleItemHeight(recyclerView)

        (fragment as SearchLessonsFragment).viewModel().updateScrollState(
            (verticalScrollRange > (recyclerViewHeight - itemlHeight))
        )
        // The fragment field is a stable private val, so the earlier cast smart-casts it here;
        // onScrolled runs after the scroll state has been set.
        fragment.viewModel().onScrolled()
    }

    override fun invoke(u: Any) {
        when (type) {
            0 -> {
                val update = u as LevelChooserAction
                (fragment as RendaToFragment).viewModel.onAction(update as SelectLevelAction)
            }
            // In codes 1, 3, 4 and 5 the fragment field must hold a view model, not a fragment.
            // Here one handler goes to onError and a second is registered under the yes-button
            // event name.
            1 -> {
                val eventChannelListener =
                    u as EventChannelListener
                val confirmationViewModel = fragment as ConfirmationViewModel
                eventChannelListener.onError(
                    AttachedHandler(
                        confirmationViewModel, null
                    )
                )
                eventChannelListener.on(
                    "onYesButtonClicked",
                    YesButtonClickedHandler(
                        confirmationViewModel, null
                    )
                )
            }
            2 -> {
                onLoadMore(u)
            }
            3 -> {
                val eventChannelListener = u as EventChannelListener
                eventChannelListener.on(
                    "getLanguageProgress",
                    LanguageProgressErrorHandler(
                        fragment as LanguageChooserViewModelImpl, null
                    )
                )
            }
            4 -> {
                val eventChannelListener = u as EventChannelListener
                val authViewModel = fragment as AuthViewModel
                eventChannelListener.on(
                    "registerDevice", RegisterDeviceHandler(authViewModel, null)
                )
            }
            5 -> {
                val eventChannelListener = u as EventChannelListener
                val viewModel = fragment as OnboardingItemViewModelImpl
                eventChannelListener.on(
                    "updateLanguagesAndLevel", UpdateLanguagesAndLevelHandler(
                        viewModel, null
                    )
                )
            }
            else -> {
                // Any code other than 0 to 5 reaches this branch and purchases the given product.
                val product = u as Product
                (fragment as ShopFragment).viewModel.purchase(product)
            }
        }
    }
}
