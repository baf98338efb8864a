/*
 * Shows the learner's message straight from the arguments and asks the view model for its
 * correction. When the correction arrives, it fills in the corrected text and the explanations.
 * Tapping the use-correction button hands the result back and closes the sheet, through the base
 * events observed in onViewCreated.
 */
package com.belriria.student.feature.dashboard.learning.chatbot.language_correction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import choice.dialog.binding.FragmentLanguageCorrectionBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import coroutines.launchOnViewLifecycle
import kotlinx.coroutines.flow.filterNotNull

/**
 * The correction of the learner's chat message given as the `text` argument, in the language of `languageCode`: the
 * message, its corrected form and what was changed.
 */
class LanguageCorrectionFragment : BaseBottomSheetDialogFragment() {
    override lateinit var viewModel: LanguageCorrectionViewModel

    /**
     * Null outside the view's lifetime, so the sheet does not hold a destroyed view.
     */
    private var currentBinding: FragmentLanguageCorrectionBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentLanguageCorrectionBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLanguageCorrectionBinding>(
            inflater, R.layout.fragment_language_correction, container, false
        )
        currentBinding = binding
        // A missing argument becomes empty text rather than an exception.
        val text = requireArguments().getString(LanguageCorrectionViewModel.ARG_TEXT).orEmpty()
        binding.originalText.text = text
        binding.useCorrection.setOnClickListener { viewModel.onUseCorrectionClicked() }
        // Skipped when the fragment is recreated from saved state, so a rebuilt view does not
        // start a second correction request.
        if (savedInstanceState == null) {
            viewModel.correctMessage(text, requireArguments().getString(LanguageCorrectionViewModel.ARG_LANGUAGE_CODE).orEmpty())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents(viewModel.baseActions)
        launchOnViewLifecycle {
            // Until the first correction arrives, only the original message is shown; each later
            // correction overwrites both fields.
            viewModel.correction.filterNotNull().collect { correction ->
                binding.correctedText.text = correction.correctedText
                // One explanation per line.
                binding.explanations.text = correction.explanations.joinToString("\n")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set after super.onDestroyView so the binding can still be reached during teardown; the
        // binding getter throws from here on.
        currentBinding = null
    }
}
