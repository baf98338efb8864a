/*
 * A cancelable bottom sheet that shows price information from PriceCommunicationViewModel. In
 * onCreate the view model gets the source navigation argument. The layout is then inflated with
 * data binding tied to the view lifecycle. Each dismiss event from the view model closes the
 * sheet.
 */
package com.belriria.student.feature.billing.price_communication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import choice.dialog.binding.FragmentPriceCommunicationBinding
import fb.launchOnCreate
import javax.inject.Inject
import purchase.PriceCommunicationArgs
import purchase.PriceCommunicationViewModel

class PriceCommunicationFragment() : BaseBottomSheetDialogFragment() {
    @Inject
    override lateinit var viewModel: PriceCommunicationViewModel

    lateinit var source: String
    private var currentBinding: FragmentPriceCommunicationBinding? = null
    private val args: PriceCommunicationArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment creation and before any view exists, so the binding sees a
        // view model that already has its source.
        viewModel.initialize(args.source)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPriceCommunicationBinding>(
            inflater, R.layout.fragment_price_communication, container, false
        )
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The user can dismiss the sheet with back or a touch outside, as well as through view
        // model dismiss events.
        isCancelable = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared because the dialog view can be destroyed while the fragment lives
        // on.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnCreate {
            viewModel.dismissEvents().collect { dismiss() }
        }
    }
}
