/*
 * Shows an info text in a bottom sheet, chosen by the infoType navigation argument that onCreate
 * passes to the view model. onViewCreated runs two collectors. The first passes each info state to
 * onInfoState. The second renders the title, the linked description and the button label from each
 * non-null info type. If the sheet is cancelled, the view model is told.
 */
package com.belriria.student.feature.billing.info

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import billinginfo.InfoFragmentArgs
import billinginfo.InfoViewModel
import billinginfo.onInfoState
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import choice.dialog.binding.FragmentInfoBinding
import fb.launchOnCreate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import text.setLinkedText

class InfoFragment : BaseBottomSheetDialogFragment() {

    private val args by navArgs<InfoFragmentArgs>()

    override lateinit var viewModel: InfoViewModel

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel fires on user cancellation such as back or an outside tap, not on every
        // dismiss.
        viewModel.onCancelled()
    }

    private var currentBinding: FragmentInfoBinding? = null

    /**
     * Valid only while the view exists; reading it outside onCreateView to onDestroyView throws.
     */
    val binding
        get() = currentBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadInfo(args.infoType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = FragmentInfoBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
        }
        return currentBinding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnCreate {
            viewModel.observeInfoState().collect { onInfoState(it) }
        }

        launchOnCreate {
            // collectLatest cancels any unfinished rendering when a newer info type arrives, and
            // null values are skipped.
            viewModel.infoTypeFlow.filterNotNull().collectLatest {
                // A string resource wins over plain text, with an empty fallback; for example, a
                // null titleRes and a title "Plans" give "Plans".
                val title = it.titleRes?.let { getString(it) } ?: it.title ?: ""
                val description = it.descriptionRes?.let { getString(it) } ?: it.description ?: ""
                // The description's links use the accent color, and each clicked link is passed to
                // the view model.
                binding.description.setLinkedText(description, linkColorRes = R.color.accent) {
                    viewModel.onLinkClicked(it)
                }
                binding.title.setText(title)
                // buttonRes is read directly as a resource id, so every info type must supply one.
                binding.actionButton.text = requireContext().getString(it.buttonRes)
            }
        }
    }
}
