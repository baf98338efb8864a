/*
 * Shows why the voice answer needs the microphone and starts the system's permission request when
 * the learner taps allow. The system's answer goes to the view model, which closes the sheet or
 * reports a refusal through the base events observed here.
 */
package com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import base.BaseViewModel
import choice.dialog.binding.FragmentMicrophonePermissionBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment

/** Tells why the chat's voice answer needs the microphone, and asks the system for it. */
class MicrophonePermissionFragment : BaseBottomSheetDialogFragment() {
    override lateinit var viewModel: MicrophonePermissionViewModel

    /**
     * Registered as a field, when the fragment is created, because the activity-result API
     * requires registration before the fragment is started.
     */
    private val microphone = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onPermissionResult(granted)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentMicrophonePermissionBinding>(
            inflater, R.layout.fragment_microphone_permission, container, false
        )
        binding.allow.setOnClickListener { microphone.launch(Manifest.permission.RECORD_AUDIO) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is needed because the interface only extends BaseView; it throws if the set
        // view model is not a BaseViewModel.
        observeBaseEvents((viewModel as BaseViewModel).baseActions)
    }
}
