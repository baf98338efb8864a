/*
 * Packs several unrelated RecyclerView and fragment callbacks into one two-argument function, and
 * `kind` picks the behaviour at construction. Kinds 0, 3, 4 and 5 are view-holder factories that
 * take a parent ViewGroup and a view type. Kinds 1 and 2 bind a data binding to an item, kind 6
 * handles a click on an answer, and kind 7 or any other value runs a stored callback for a
 * fragment result. `owner` is cast to a different type in each branch, so an instance only works
 * when its owner matches its kind; otherwise the cast throws ClassCastException.
 */
package app.languagechooser

import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.AnimationRequest
import app.dashboard.DashboardLambda
import app.dashboard.learn.LearnExerciseLambda
import choice.dialog.binding.AnswerItemBinding
import choice.dialog.binding.ItemSettingsAuthenticationBinding
import choice.dialog.binding.ItemLessonBinding
import choice.dialog.binding.ItemSettingsListBinding
import choice.dialog.binding.ItemSupportBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import kotlinx.coroutines.flow.flowOf
import settings.AuthItems
import settings.SettingsItem
import settings.SupportItem
import settings.UserIdItem
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils
import recycler.applyItemDecoration
import adapters.ItemAdapterFactory
import answer.AnswerItem
import exercise.ExerciseItem
import decoration.SpacingItemDecoration
import drariria.DrariRiaBinder
import answerstyle.AnswerItemStyler
import answerstyle.AnswerSource
import practice.PracticeLambdaAdapter

class ItemBindingLambda(
    val owner: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // Wraps a fragment-result callback that is run once the result arrives.
    constructor(function: Function0<*>) : this(function, 7)

    // `kind` selects which of the bindings below this instance performs.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Example: view type 1 inflates item_onboarding_cta, while 0, 2 or any other value
        // inflates item_selectable. Clicks go back to the LanguageChooserFragment through
        // DashboardLambda kind 2.
        0 -> {
            val parent = p1 as ViewGroup
            val viewType = p2 as Int
            val layoutId = if (viewType == 1) R.layout.item_onboarding_cta else R.layout.item_selectable
            BindingViewHolder(parent, layoutId, null, DashboardLambda(owner as LanguageChooserFragment, 2))
        }
        1 -> {
            val binding = p1 as ViewDataBinding
            val item = p2 as ExerciseItem
            val progress = item as? ExerciseItem.Progress
            // Only finished progress items animate. Other exercise items and unfinished progress
            // leave the binding untouched, and the animation's end callback gets this same item.
            if (progress != null && progress.isDone) {
                val fragment = owner as LearnFragment
                val animationRunner = fragment.animationRunner
                // Assumes finished progress items are always bound with ItemLessonBinding; any
                // other binding throws ClassCastException.
                val iconContainer = (binding as ItemLessonBinding).iconContainer
                animationRunner.animate(
                    iconContainer,
                    AnimationRequest(onEnd = LearnExerciseLambda(0, fragment, item)),
                )
            }
            Unit
        }
        2 -> {
            val binding = p1 as ViewDataBinding
            val model = p2 as SettingsItem
            val fragment = owner as SettingsFragment
            // Each settings model type expects its own binding class, and a model that is none of
            // these three types is left unbound.
            if (model is AuthItems) {
                val authButtons = (binding as ItemSettingsAuthenticationBinding).authButtons
                val providers = model.providers
                val scope = fragment.viewLifecycleOwner.lifecycleScope
                val items = flowOf(providers)
                val layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // The provider list is wrapped in a single-value flow and collected in the view
                // lifecycle scope. The horizontal list is therefore filled once per bind, and
                // collection stops when the view is destroyed.
                RecyclerViewUtils.setupAdapter(
                    authButtons,
                    scope,
                    items,
                    AdapterConfig(ItemAdapterFactory(), DashboardLambda(fragment, 3)),
                    layoutManager,
                )
                authButtons.applyItemDecoration(SpacingItemDecoration(16, 0))
                // A null item animator turns off add, remove and change animations for the auth
                // buttons.
                authButtons.itemAnimator = null
            } else if (model is SupportItem) {
                DrariRiaBinder.bind(binding as ItemSettingsListBinding, fragment.viewModel)
            } else if (model is UserIdItem) {
                val supportBinding = binding as ItemSupportBinding
                supportBinding.setOnSupportEmailClick(fragment.viewModel::onUserSupportEmailClicked)
                supportBinding.setOnCopyUserIdClick(fragment.viewModel::onCopyUserIdClicked)
            }
            Unit
        }
        3 -> {
            val parent = p1 as ViewGroup
            p2 as Int
            // Every holder uses answer_item whatever the view type, styled with 32 and 42, whereas
            // kind 5 passes 26 and 36.
            val holder = BindingViewHolder(parent, R.layout.answer_item, null, PracticeLambdaAdapter(owner as EditText, 4))
            AnswerItemStyler.applyStyle(holder.binding as AnswerItemBinding, 32, 42)
            holder
        }
        4 -> {
            val parent = p1 as ViewGroup
            val viewType = p2 as Int
            // Example: view type 1 gives item_onboarding_cta, 2 gives item_onboarding_header, and
            // any other value gives item_selectable.
            val layoutId = if (viewType != 1) {
                if (viewType != 2) R.layout.item_selectable else R.layout.item_onboarding_header
            } else {
                R.layout.item_onboarding_cta
            }
            BindingViewHolder(parent, layoutId, null, DashboardLambda(owner as Function1<*, *>, 6))
        }
        5 -> {
            val parent = p1 as ViewGroup
            p2 as Int
            val holder = BindingViewHolder(parent, R.layout.answer_item, null, DashboardLambda(owner as AnswerSource, 7))
            AnswerItemStyler.applyStyle(holder.binding as AnswerItemBinding, 26, 36)
            holder
        }
        6 -> {
            // Only the answer's id is forwarded to the view model; the position argument plays no
            // part.
            val answerItem = p1 as AnswerItem
            p2 as Int
            (owner as YouTubeChooserFragment).viewModel.onButtonClicked(answerItem.answer.id)
            Unit
        }
        else -> {
            // The secondary constructor leads here with kind 7. The request key is not inspected,
            // so the owner callback runs for every result delivered.
            p1 as String
            val bundle = p2 as Bundle
            bundle.getBoolean("THIRD_PARTY_DISMISSED")
            (owner as Function0<*>).invoke()
            Unit
        }
    }
}
