/*
 * Shows a choice dialog as a non-cancellable bottom sheet. onCreate passes the navigation
 * arguments to the view model, and the layout is data-bound to it. onViewCreated keeps the button
 * labels in step with the observed choice type, starts the event and cancellability collectors,
 * and observes the base events.
 */
package com.belriria.student.feature.choice_dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.choicedialog.ChoiceFragmentArgs
import app.choicedialog.ChoiceFragmentView
import app.choicedialog.ShouldBeCancellableCollector
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import choice.dialog.binding.ChoiceFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import lifecycle.LifecycleLaunchHelper

class ChoiceFragment : BaseBottomSheetDialogFragment() {

    override lateinit var viewModel: ChoiceFragmentView

    private val arguments: ChoiceFragmentArgs by navArgs()
    private var currentBinding: ChoiceFragmentBinding? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Any cancel of the dialog also asks the view model to hide the keyboard.
        viewModel.hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setChoiceType(arguments.args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (DataBindingUtil.inflate(inflater, R.layout.fragment_choice, container, false) as ChoiceFragmentBinding).also { binding ->
            currentBinding = binding
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            binding.onTextClicked = viewModel::onLinkClicked
            // Back presses and outside touches do not close this sheet, unlike the store error
            // sheet.
            isCancelable = false
        }.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleLaunchHelper.launch(this) {
            // filterNotNull skips values while no choice type is set, and collectLatest abandons
            // an unfinished update when a newer type arrives. The labels are string resource ids
            // resolved with getString.
            viewModel.observeChoiceType().filterNotNull().collectLatest {
                binding.primaryButton.text = getString(it.primaryButtonLabel)
                binding.secondaryButton.text = getString(it.secondaryButtonLabel)
            }
        }
        LifecycleLaunchHelper.launch(this, ChoiceDialogEvents(this, null))
        LifecycleLaunchHelper.launch(this) { ShouldBeCancellableCollector.collect(this@ChoiceFragment) }
        observeBaseEvents(viewModel.baseActions)
    }

    /**
     * currentBinding is null until onCreateView runs, so reading this property earlier throws
     * NullPointerException.
     */
    val binding: ChoiceFragmentBinding
        get() = currentBinding!!
}
