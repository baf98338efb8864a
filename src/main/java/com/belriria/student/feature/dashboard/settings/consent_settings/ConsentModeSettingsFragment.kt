/*
 * Shows the consent-mode settings as a bottom sheet whose list is fed by the view model's items
 * flow. onCreateView inflates the data-binding layout, gives it the view model and the view's
 * lifecycle owner, and keeps the binding; onViewCreated then wires the RecyclerView through
 * RecyclerViewUtils and starts ConsentModeCollector. The viewModel must be set before
 * onCreateView, which reads it.
 */
package com.belriria.student.feature.dashboard.settings.consent_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import classroom.menu.FragmentCallback
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import consentlist.ConsentAdapter
import consentmode.ConsentModeCollector
import consentmode.ConsentModeViewModel
import coroutines.launch
import choice.dialog.binding.FragmentConsentModeSettingsBinding
import recycler.AdapterConfig
import recycler.RecyclerViewUtils

class ConsentModeSettingsFragment() : BaseBottomSheetDialogFragment() {

    /**
     * Held only from onCreateView until onDestroyView; the !! reads below rely on being called
     * inside that window.
     */
    private var currentBinding: FragmentConsentModeSettingsBinding? = null

    override lateinit var viewModel: ConsentModeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentConsentModeSettingsBinding>(
            inflater,
            R.layout.fragment_consent_mode_settings,
            container,
            false
        )
        currentBinding = binding
        binding.viewModel = viewModel
        // Ties the layout's observed values to the view's lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is cleared while the binding is still held, so the RecyclerView stops
        // referencing it before the view is dropped.
        currentBinding!!.recyclerView.adapter = null

        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up RecyclerView
        val recyclerView = currentBinding!!.recyclerView
        val adapter = ConsentAdapter()
        // The view's scope cancels anything launched in it when the view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope
        val items = viewModel.items

        RecyclerViewUtils.setupAdapter(
            recyclerView = recyclerView,
            lifecycleScope = scope,
            flow = items,
            adapterConfig = AdapterConfig(
                diffCallback = adapter,
                viewHolderFactory = FragmentCallback(this, 1)
            )
        )

        launch(ConsentModeCollector(this))
    }
}
