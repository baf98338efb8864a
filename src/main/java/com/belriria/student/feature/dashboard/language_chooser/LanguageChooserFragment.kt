/*
 * Shows a bottom sheet that walks the user through choosing a target language, a course type, a
 * course or a source language, with each step reusing this same fragment. The mode from the
 * navigation arguments goes to the view model. Item clicks go to the view model through per-type
 * lambdas, and the fragment collects two flows from it. Actions reopen the fragment with the next
 * mode or restart the app, and the mode sets the title text.
 */
package com.belriria.student.feature.dashboard.language_chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.restartApplication
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.feature.onboarding.StartupAction
import lifecycleutils.launchWhenStarted
import choice.dialog.binding.FragmentLanguageChooserBinding
import decoration.SpacingItemDecoration
import items.CourseTypeItem
import items.LanguageItem
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.languagechooser.ActionLanguageChooserFragmentSelf
import app.languagechooser.LanguageChooserFragmentArgs
import app.languagechooser.LanguageChooserViewModel
import app.navigation.navigateSafely
import recycler.AdapterConfig
import recycler.applyItemDecoration
import recycler.RecyclerViewUtils

class LanguageChooserFragment : BaseBottomSheetDialogFragment() {

    @Inject
    override lateinit var viewModel: LanguageChooserViewModel

    private val arguments: LanguageChooserFragmentArgs by navArgs()

    private var currentBinding: FragmentLanguageChooserBinding? = null
    val binding: FragmentLanguageChooserBinding
        get() = currentBinding!!

    private val languageChooserItemDiffCallback = LanguageChooserItemDiffCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists, so the mode is set before the
        // list and title collectors start.
        viewModel.setMode(arguments.mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        return DataBindingUtil.inflate<FragmentLanguageChooserBinding>(
            /* inflater = */ inflater,
            /* layoutId = */ R.layout.fragment_language_chooser,
            /* parent = */ container,
            /* attachToParent = */ false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LanguageChooserFragment.viewModel
        }.also {
            // Kept only for the life of the view and cleared in onDestroyView, so the binding
            // getter throws if it is used outside that window.
            currentBinding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView!!.apply {
            // Feeds the view model's languages flow into an adapter that is diffed with the
            // callback below, within the view's lifecycle scope.
            RecyclerViewUtils.setupAdapter(
                this,
                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                flow = viewModel.languages,
                adapterConfig = AdapterConfig(
                    diffCallback = languageChooserItemDiffCallback,
                    onItemClick = { item ->
                        when (item) {
                            is LanguageItem -> LanguageBindingLambda(
                                viewModel = viewModel,
                                listItem = item
                            )()

                            is CourseTypeItem -> CourseTypeItemBindingLambda(
                                viewModel = viewModel,
                                listItem = item
                            )()
                        }
                    },
                    { item ->
                        when (item) {
                            is LanguageItem -> R.layout.item_selectable
                            is CourseTypeItem -> R.layout.item_onboarding_cta
                        }
                    }
                )
            )
            applyItemDecoration(
                SpacingItemDecoration(8, 1)
            )
        }

        launchWhenStarted {
            // Every navigation branch targets this same fragment through its self action,
            // differing only in the mode it passes, so each choice adds a new chooser step to the
            // back stack.
            viewModel.actions.collect { action ->
                when (action) {
                    is ChooserAction.NavigateToCourseTypeChooser -> {
                        // navigateSafely is used for each step instead of calling navigate directly.
                        findNavController().navigateSafely(
                            ActionLanguageChooserFragmentSelf(
                                LanguageChooserMode.CourseTypeMode(
                                    selectedTargetLanguage = action.selectedTargetLanguage
                                )
                            )
                        )
                    }
                    is ChooserAction.NavigateToCourseChooser -> {
                        findNavController().navigateSafely(
                            ActionLanguageChooserFragmentSelf(
                                LanguageChooserMode.CourseChooserMode(
                                    selectedTargetLanguage = action.selectedTargetLanguage
                                )
                            )
                        )
                    }
                    is ChooserAction.NavigateToSourceLanguage -> {
                        findNavController().navigateSafely(
                            ActionLanguageChooserFragmentSelf(
                                LanguageChooserMode.SourceLanguageMode(
                                    selectedTargetLanguage = action.selectedTargetLanguage,
                                    isNewLanguage = action.isNewLanguage
                                )
                            )
                        )
                    }
                    is ChooserAction.RestartApplication -> {
                        // takeIf yields null when the flag is false, so the app restarts with no
                        // startup action in that case.
                        requireActivity().restartApplication(
                            action = StartupAction.ShowRendaTo
                                .takeIf { action.showRendaToAfterRestart }
                        )
                    }
                }
            }
        }

        launchWhenStarted {
            // collectLatest drops a title update still in progress when a newer mode arrives.
            viewModel.modeFlow.collectLatest { mode ->
                binding.titleView.setText(
                    requireContext().getString(
                        if (mode is LanguageChooserMode.SourceLanguageMode &&
                            !mode.isNewLanguage
                        ) {
                            R.string.language_chooser_new_course_title
                        } else {
                            R.string.language_chooser_title
                        }
                    )
                )
            }
        }
    }
}
