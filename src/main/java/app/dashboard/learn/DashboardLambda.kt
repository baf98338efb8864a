/*
 * Dispatches a two-argument callback on an integer kind fixed at construction, so one class serves
 * four fragments. Kind 0 builds lesson list holders for LearnFragment, 1 builds debug lesson
 * holders, 2 builds third-party login button holders, and any other kind reads a Choice from a
 * result Bundle and passes it to WelcomeFragment's shared view model. The fragment is cast to the
 * type each kind needs, so pairing a kind with the wrong fragment throws ClassCastException on the
 * first call. Kinds 1 and 2 ignore p2, and the fallback ignores p1.
 */
package app.dashboard.learn

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.choicedialog.ResultBundles
import app.classroom.assignments.MultiActionLambda
import app.languagechooser.ItemBindingLambda
import choice.dialog.binding.ItemLessonBinding
import choice.dialog.binding.ItemAuthenticationButtonBinding
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import exercise.ExerciseItemFactory
import login.ThirdPartyLoginClickListener
import practice.PracticeLambdaAdapter
import recycler.BindingViewHolder

class DashboardLambda(
    private val fragment: Fragment,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // p2 is the view type that picks the layout, so a call with (parent, 3) builds a
            // holder for the layout that ExerciseItemFactory.layoutFor returns for 3.
            0 -> createLearnItem(p1 as ViewGroup, p2 as Int)
            1 -> createDebugAction(p1 as ViewGroup)
            2 -> createThirdPartyLogin(p1 as ViewGroup)
            else -> onChoiceResult(p2 as Bundle)
        }
    }

    private fun createLearnItem(parent: ViewGroup, i: Int): BindingViewHolder {
        val learnFragment = fragment as LearnFragment
        val bindingViewHolder = BindingViewHolder(
            parent,
            ExerciseItemFactory.layoutFor(i),
            onBind = ItemBindingLambda(learnFragment, 1),
            clickListener = PracticeLambdaAdapter(learnFragment, 1)
        )
        val binding = bindingViewHolder.binding
        // Only lesson rows get outline clipping; holders for other view types are returned as
        // built.
        val learnItemBinding = if (binding is ItemLessonBinding) binding else null
        if (learnItemBinding != null) {
            learnItemBinding.root?.setClipToOutline(true)
        }
        return bindingViewHolder
    }

    private fun onChoiceResult(bundle: Bundle): Unit {
        var parcelable: Parcelable?
        if (Build.VERSION.SDK_INT >= 33) {
            parcelable = ResultBundles.getChoice(bundle) as Parcelable?
        } else {
            parcelable = bundle.getParcelable("CHOICE")
            if (parcelable !is Choice) {
                parcelable = null
            }
        }
        // A missing choice leaves the view model untouched.
        val choice = parcelable as Choice?
        if (choice != null) {
            (fragment as WelcomeFragment).sharedViewModel.onChoiceSelected(choice)
        }
        return Unit
    }

    /**
     * Debug rows get a click listener but no bind callback.
     */
    private fun createDebugAction(parent: ViewGroup): BindingViewHolder {
        return BindingViewHolder(
            parent,
            R.layout.item_debug_lesson,
            clickListener = MultiActionLambda(fragment as DebugLessonsFragment, 3)
        )
    }

    private fun createThirdPartyLogin(parent: ViewGroup): BindingViewHolder {
        val bindingViewHolder = BindingViewHolder(parent, R.layout.item_authentication_button)
        val binding = bindingViewHolder.binding
        val loginProviderList = if (binding is ItemAuthenticationButtonBinding) binding.providers else null
        // The click listener is attached only when the binding is an ItemAuthenticationButtonBinding with a
        // non-null provider list.
        if (loginProviderList != null) {
            loginProviderList.setClickListener(
                ThirdPartyLoginClickListener(fragment as ThirdPartyLoginFragment, bindingViewHolder)
            )
        }
        return bindingViewHolder
    }
}
