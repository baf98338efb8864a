/*
 * Shows the UI mode choices as a list built from the view model's items flow. Taps on a row and
 * the toolbar's back press go to the view model. The binding lives only from onCreateView to
 * onDestroyView. The adapter collects items in the view lifecycle's scope, and bindRow draws each
 * row from its UiModeItem, marking the selected one.
 */
package com.belriria.student.feature.dashboard.settings.ui_mode_switcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.uimode.UiModeItem
import choice.dialog.binding.FragmentUiModeSwitcherBinding
import choice.dialog.binding.ItemSelectableBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import adapters.ItemAdapterFactory
import levels.ItemState
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils
import uimode.UiModeSwitcherViewModel

/** The app's look to choose: light, dark or the system's, the chosen one highlighted. */
class UiModeSwitcherFragment : BaseFragment() {
    override lateinit var viewModel: UiModeSwitcherViewModel

    private var currentBinding: FragmentUiModeSwitcherBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentUiModeSwitcherBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentUiModeSwitcherBinding>(inflater, R.layout.fragment_ui_mode_switcher, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackClicked() }
        // The view lifecycle's scope ties the collection of items to the view, so it stops when
        // the view is destroyed, not when the fragment is. The click handler casts each item to
        // UiModeItem, so the flow must hold only UiModeItem values.
        RecyclerViewUtils.setupAdapter(
            binding.recyclerView,
            viewLifecycleOwner.lifecycleScope,
            viewModel.items,
            AdapterConfig<UiModeItem>(ItemAdapterFactory(), { parent, _ ->
                BindingViewHolder(parent, R.layout.item_selectable, ::bindRow) { item, _ -> viewModel.onUiModeSelected(item as UiModeItem) }
            })
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's base events are handled from here on, once the view exists.
        observeBaseEvents(viewModel.baseActions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference frees the destroyed view; binding throws from here until the next
        // onCreateView.
        currentBinding = null
    }

    /**
     * Subtitle, icon and info are reset on every bind, so a recycled row keeps none of them; only
     * the title and the selected state differ between rows.
     */
    private fun bindRow(binding: ViewDataBinding, item: Any?) {
        val row = binding as ItemSelectableBinding
        val choice = item as UiModeItem
        row.title.setText(choice.mode.titleRes)
        row.subtitle.visibility = View.GONE
        row.icon.visibility = View.GONE
        row.setInfo(null)
        row.setState(if (choice.isSelected) ItemState.SELECTED else ItemState.DEFAULT)
    }
}
