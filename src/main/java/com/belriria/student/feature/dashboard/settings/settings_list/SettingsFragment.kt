/*
 * Shows the settings rows from viewModel.items. Each row is inflated from its item's layoutId and
 * filled by bindRow, and a click on any row goes to onItemSelected. The sign-in row holds its own
 * list of provider buttons, whose clicks go to sharedViewModel. Actions from this screen's view
 * model start the support email or show a message through messageDispatcher.
 */
package com.belriria.student.feature.dashboard.settings.settings_list

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import choice.dialog.binding.FragmentSettingsBinding
import choice.dialog.binding.ItemSettingsAuthenticationBinding
import choice.dialog.binding.ItemSupportBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.user.AuthenticationProvider
import coroutines.launchOnViewLifecycle
import kotlinx.coroutines.flow.flowOf
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils
import settings.AuthItems
import settings.SettingsAction
import settings.SettingsItem
import settings.SettingsViewModel
import settings.UserIdItem
import settingsshared.SettingsActivityViewModel
import thirdpartylogin.AuthButton
import toast.MessageDispatcher

/**
 * The settings list. A sign-in button hands its provider to the view model the activity shares,
 * which signs in with the activity; the other rows go to this screen's view model.
 */
class SettingsFragment : BaseFragment() {
    /**
     * Must be set before onCreateView, which already reads its items.
     */
    override lateinit var viewModel: SettingsViewModel
    /**
     * Shared with the settings activity; it receives the provider of a clicked sign-in button.
     */
    lateinit var sharedViewModel: SettingsActivityViewModel
    lateinit var messageDispatcher: MessageDispatcher

    private var currentBinding: FragmentSettingsBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentSettingsBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSettingsBinding>(inflater, R.layout.fragment_settings, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // The navigation icon closes the whole settings activity, not only this list.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // SettingsItem::layoutId picks each row's layout, and createRow builds the holder for that
        // layout.
        RecyclerViewUtils.setupAdapter(
            binding.recyclerView,
            viewLifecycleOwner.lifecycleScope,
            viewModel.items,
            AdapterConfig(ItemAdapterFactory(), ::createRow, SettingsItem::layoutId)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents(viewModel.baseActions)
        // Collected only while the view's lifecycle allows, so actions reach existing views.
        launchOnViewLifecycle {
            viewModel.actions.collect { action ->
                when (action) {
                    // Starting the email needs the activity.
                    SettingsAction.SendSupportEmail -> analyticsTracker.sendSupportEmail(requireActivity())
                    is SettingsAction.ShowMessage -> messageDispatcher.showMessage(action.message)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    /**
     * A click casts the row's item to SettingsItem before passing it on.
     */
    private fun createRow(parent: ViewGroup, layoutId: Int): BindingViewHolder =
        BindingViewHolder(parent, layoutId, ::bindRow) { item, _ -> viewModel.onItemSelected(item as SettingsItem) }

    /** The sign-in row gets its buttons, the support row its two actions; the others show their `item`. */
    private fun bindRow(binding: ViewDataBinding, item: Any?) {
        when (item) {
            is AuthItems -> RecyclerViewUtils.setupAdapter(
                (binding as ItemSettingsAuthenticationBinding).authButtons,
                viewLifecycleOwner.lifecycleScope,
                flowOf(item.providers),
                AdapterConfig(ItemAdapterFactory(), { button: AuthButton ->
                    sharedViewModel.onAuthButtonClicked(AuthenticationProvider.valueOf(button.type.name))
                }),
                LinearLayoutManager(requireContext())
            )
            is UserIdItem -> {
                // The support row gets two callbacks, one for the support email and one for
                // copying the user id.
                val support = binding as ItemSupportBinding
                support.setOnSupportEmailClick(viewModel::onUserSupportEmailClicked)
                support.setOnCopyUserIdClick(viewModel::onCopyUserIdClicked)
            }
        }
    }
}
