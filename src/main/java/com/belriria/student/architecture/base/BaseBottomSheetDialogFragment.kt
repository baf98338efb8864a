/*
 * Base for the app's bottom sheets. Dagger injects each sheet on attach, and the sheet then serves
 * as the injector for its own children. observeBaseEvents carries out a view model's base actions:
 * results go to the screen beneath the sheet, and every other action is handled by the activity.
 */
package com.belriria.student.architecture.base

import analytics.AnalyticsTracker
import android.content.Context
import base.BaseAction
import base.BaseView
import base.handleBaseAction
import androidx.navigation.fragment.findNavController
import fb.launchOnCreate
import kotlinx.coroutines.flow.Flow
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import navigation.FragmentNavigator

/** [BaseFragment] for bottom sheets. */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), HasAndroidInjector {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var fragmentNavigator: FragmentNavigator

    abstract val viewModel: BaseView

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later callback
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /** Carries out [events] while the sheet exists; a result goes to the screen under the sheet. */
    fun observeBaseEvents(events: Flow<BaseAction>) {
        launchOnCreate {
            events.collect { action ->
                if (action is BaseAction.SetResult) {
                    // A SetResult is delivered to the parent fragment manager under its request
                    // key, where the screen beneath the sheet can receive it.
                    parentFragmentManager.setFragmentResult(action.requestKey, action.result)
                } else {
                    // Every other action is handled against the activity with this sheet's nav
                    // controller. findNavController throws if the sheet is not part of a
                    // navigation graph.
                    requireActivity().handleBaseAction(action, findNavController())
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyCancelable(fragment: BaseBottomSheetDialogFragment, cancelable: Boolean) {
            fragment.isCancelable = cancelable
        }
    }
}
