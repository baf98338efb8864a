/*
 * Lets the learner pick a level in a bottom sheet. onCreate gives the view model the mode from the
 * navigation arguments. The view shows the view model's level rows, loading state and
 * placement-test button visibility, and handles its RendaToEvent values. Row clicks, the
 * placement-test button and continue only call the view model. StartLesson launches the lesson for
 * a result, and the recommended level from that result goes back to the view model. OpenLevel and
 * LevelChanged are answered with fragment results under the companion's keys, after which the
 * sheet dismisses itself.
 */
package com.belriria.student.feature.dashboard.level_chooser

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import adapters.ItemAdapterFactory
import rendato.RendaToViewModel
import choice.dialog.binding.FragmentRendaToBinding
import choice.dialog.binding.ItemSelectableBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import fb.launchOnCreate
import levels.LevelChooserAction
import navigation.lessonIntent
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils
import rendato.RendaToCancelableObserver
import rendato.RendaToFragmentArgs
import rendato.RendaToModeObserver

/**
 * The level chooser: changes the learner's level, or picks a level to practise, as its mode says. The placement test
 * it starts recommends a level, which becomes the selection.
 */
class RendaToFragment : BaseBottomSheetDialogFragment() {
    /**
     * Must be set before onCreate, which passes it the mode.
     */
    override lateinit var viewModel: RendaToViewModel

    /**
     * Read lazily from the fragment's arguments; the mode must be among them.
     */
    private val args by navArgs<RendaToFragmentArgs>()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var currentBinding: FragmentRendaToBinding? = null

    /** Throws outside the time between onCreateView and onDestroyView. */
    fun binding(): FragmentRendaToBinding = currentBinding!!

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the fragment is created. The callback is then delivered again to a recreated fragment.
     */
    private val placementTest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Only an OK result that carries the extra yields a level. A cancelled test, or one
        // without the extra, yields null, which still reaches the view model. The 0 default is not
        // reached once hasExtra has passed.
        val recommendedLevel =
            if (result.resultCode == Activity.RESULT_OK && data?.hasExtra(RECOMMENDED_LEVEL) == true) data.getIntExtra(RECOMMENDED_LEVEL, 0) else null
        viewModel.onRecommendedLevelResult(recommendedLevel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, recreations included.
        viewModel.setMode(args.mode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentRendaToBinding>(inflater, R.layout.fragment_level_chooser, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // Rows are collected from viewModel.items in the view's lifecycle scope. Each row is
        // inflated from item_selectable and filled by bindLevel, and a click hands the row to the
        // view model as a LevelChooserAction.
        RecyclerViewUtils.setupAdapter(
            binding.recyclerView,
            viewLifecycleOwner.lifecycleScope,
            viewModel.items,
            AdapterConfig(ItemAdapterFactory(), { parent, _ ->
                BindingViewHolder(parent, R.layout.item_selectable, ::bindLevel) { item, _ ->
                    viewModel.onItemClicked(item as LevelChooserAction)
                }
            }),
        )
        binding.placementTestButton.setOnClickListener { viewModel.onSolvePlacementTestButtonClicked() }
        binding.continueButton.setOnClickListener { viewModel.onContinueButtonClicked() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnCreate { RendaToModeObserver(this@RendaToFragment)(this) }
        launchOnCreate { RendaToCancelableObserver(this@RendaToFragment)(this) }
        // The loading indicator is visible exactly while the flow's value is true.
        launchOnCreate { viewModel.getLoadingFlow().collect { binding().loading.isVisible = it } }
        launchOnCreate { viewModel.showPlacementTestButton.collect { binding().placementTestButton.isVisible = it } }
        launchOnCreate { viewModel.actionEvents.collect(::onEvent) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    private fun bindLevel(binding: androidx.databinding.ViewDataBinding, item: Any?) {
        // Both casts throw ClassCastException for any other item type or layout binding.
        val level = item as LevelChooserAction
        binding as ItemSelectableBinding
        binding.title.text = level.title
        binding.subtitle.text = level.subtitle
        level.icon?.let(binding.icon::setImageResource)
        // Without an infoMessage the info is set to null. Otherwise completedLessons and
        // totalLessons fill level_chooser_progress in that order, for example 3 and 10.
        binding.setInfo(level.infoMessage?.let { getString(R.string.level_chooser_progress, it.completedLessons, it.totalLessons) })
        binding.setState(level.state)
    }

    private fun onEvent(event: RendaToEvent) {
        when (event) {
            is RendaToEvent.StartLesson -> placementTest.launch(lessonIntent(requireContext(), event.lessonArguments))
            is RendaToEvent.OpenLevel -> {
                // The chosen LevelNameDetails travels under SELECTED_LEVEL_BUNDLE_KEY, and the
                // result is set before the sheet dismisses.
                setFragmentResult(SELECTED_LEVEL_REQUEST_KEY, bundleOf(SELECTED_LEVEL_BUNDLE_KEY to event.levelDetails))
                dismiss()
            }
            RendaToEvent.LevelChanged -> {
                // Both keys carry an empty bundle; the receiver only learns that the level
                // changed. ProfileFragment refreshes on the second key.
                setFragmentResult(LEVEL_CHANGED_REQUEST_KEY, Bundle())
                setFragmentResult(PROFILE_LEVEL_CHANGED_REQUEST_KEY, Bundle())
                dismiss()
            }
        }
    }

    companion object {
        /** The result of a changed level. */
        const val LEVEL_CHANGED_REQUEST_KEY = "level_changed_request_key"

        /** The same result for the profile: a fragment manager keeps one listener per key, the learn tab's above. */
        const val PROFILE_LEVEL_CHANGED_REQUEST_KEY = "profile_level_changed_request_key"

        /** The result of a level picked to practise: its LevelNameDetails under [SELECTED_LEVEL_BUNDLE_KEY]. */
        const val SELECTED_LEVEL_REQUEST_KEY = "selected_level_name_details_request_key"
        const val SELECTED_LEVEL_BUNDLE_KEY = "selected_level_name_details_bundle_key"

        /** The level a finished placement test recommends, in the lesson's result. */
        const val RECOMMENDED_LEVEL = "RECOMMENDED_LEVEL"
    }
}
