/*
 * Shows pro-subscription details with one button that changes with the user's pro status.
 * onCreateView inflates and binds the layout; onViewCreated renders the current state, launches
 * ProDetailsStateCollector, and wires the toolbar back button. It then collects non-null users
 * into UserStateCollector, which reaches back into this fragment for binding and viewModel.
 */
package com.belriria.student.feature.dashboard.settings.pro_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import coroutines.launch
import choice.dialog.binding.FragmentProDetailsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import prodetails.ProDetailsStateCollector
import prodetails.ProDetailsViewModel

class ProDetailsFragment() : BaseFragment() {

    private var currentBinding: FragmentProDetailsBinding? = null
    /**
     * Public so UserStateCollector can use it; throws if read before onCreateView or after
     * onDestroyView.
     */
    val binding get() = currentBinding!!

    override lateinit var viewModel: ProDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentProDetailsBinding>(
            inflater,
            R.layout.fragment_pro_details,
            container,
            false
        )
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        render(viewModel.state)
        launch(ProDetailsStateCollector(this))

        binding.toolbar.setNavigationOnClickListener { viewModel.onBackClicked() }
        // Clips the content to its background outline.
        binding.contentView.root.clipToOutline = true

        launch {
            // Null users are skipped, and collectLatest cancels an unfinished update when a newer
            // user arrives.
            viewModel.user.filterNotNull().collectLatest(UserStateCollector(this@ProDetailsFragment))
        }
    }
}
