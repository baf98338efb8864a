package com.belriria.student.feature.in_app_message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.inappmessage.InAppMessageViewModel
import choice.dialog.binding.FragmentInAppMessageBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment

/** A message for the learner, its subject (when it has one) and text from the arguments, closed when read, shown
 * over whichever screen is open. */
class InAppMessageFragment : BaseBottomSheetDialogFragment() {
    override lateinit var viewModel: InAppMessageViewModel

    private var currentBinding: FragmentInAppMessageBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentInAppMessageBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentInAppMessageBinding>(inflater, R.layout.fragment_in_app_message, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        val subject = arguments?.getString(SUBJECT)
        binding.subject.text = subject
        binding.subject.isVisible = subject != null
        binding.message.text = arguments?.getString(MESSAGE)
        binding.close.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    companion object {
        /** The arguments: a message's subject (optional) and its text, as a notification holds them. */
        const val SUBJECT = "subject"
        const val MESSAGE = "message"
    }
}
