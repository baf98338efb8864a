/*
 * Builds the debug home page. At view creation it fills in the flavor label, adds one button per
 * LanguageRes entry and wires the clicks to the view model. From onViewCreated it collects the
 * view model's messages and user id for as long as the view lives. The binding is held only
 * between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.debug.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import choice.dialog.binding.FragmentDebugBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.core.LanguageRes
import coroutines.launchOnViewLifecycle
import debughome.DebugHomeViewModel
import kotlinx.coroutines.launch
import toast.MessageDispatcher

/** The debug screen's first page: the build's flavor, the user's id to copy, the app's language, the exercise types. */
class DebugHomeFragment : BaseFragment() {
    override lateinit var viewModel: DebugHomeViewModel
    lateinit var messageDispatcher: MessageDispatcher

    private var currentBinding: FragmentDebugBinding? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: FragmentDebugBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentDebugBinding>(inflater, R.layout.fragment_debug, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // Back closes the whole debug activity rather than returning to an earlier page.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.flavor.text = getString(R.string.debug_flavor, viewModel.flavor.name)
        binding.copyUserId.setOnClickListener { viewModel.onCopyUserIdClicked() }
        binding.exerciseTypes.setOnClickListener { viewModel.onExerciseTypesClicked() }
        // The buttons go into the fresh binding made on each onCreateView, so they do not pile up
        // across view recreations; each button shows its language's code.
        LanguageRes.entries.forEach { language ->
            binding.languages.addView(Button(requireContext()).apply {
                text = language.code
                setOnClickListener { viewModel.onLanguageSelected(language) }
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBaseEvents(viewModel.baseActions)
        launchOnViewLifecycle {
            // Messages are collected in a child coroutine because the userId collection below does
            // not return; if the two ran in sequence, the second collect would never start.
            launch { viewModel.messages.collect { messageDispatcher.showMessage(getString(it)) } }
            // A null user id is shown as "-".
            viewModel.userId.collect { binding.userId.text = getString(R.string.debug_user_id, it?.toString() ?: "-") }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
