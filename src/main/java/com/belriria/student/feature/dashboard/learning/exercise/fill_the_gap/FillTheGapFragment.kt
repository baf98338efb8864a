/*
 * Runs the fill-the-gap exercise screen. It inflates a data-bound layout and wires it to the
 * injected exercise and lesson view models, a grid of answer items, an audio player, a bottom
 * sheet and a YouTube player. A DragLayoutListener on the drag layout receives the fragment and
 * the drag bar height, and updateDragMetaInfo publishes layout sizes into a state flow that the
 * layout reads. The view model's dragProgress sets the drag layout's progress and the input
 * layout's bottom padding. The binding exists only from onCreateView to onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import audioplayer.setupAudioPlayer
import bottomsheet.BottomSheetUtils
import bottomsheet.observeBottomSheetBinding
import callback.RecyclerViewCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import coroutines.launchOnViewLifecycle
import choice.dialog.binding.FragmentFillTheGapBinding
import decoration.RecyclerViewItemSpaceModel
import app.exercise.common.ExerciseViewModel
import app.exercise.common.FillTheGapAdapterFactory
import fillthegap.DragLayoutListener
import fillthegap.DragMetaInfo
import fillthegap.FillTheGapArgs
import fillthegap.FillTheGapContextProvider
import fillthegap.FillTheGapViewModel
import grid.getResponsiveGridRatio
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.lesson.LessonViewModel
import recycler.AdapterConfig
import recycler.addSpaceDecoration
import recycler.bindToLifecycle
import recycler.RecyclerViewUtils

class FillTheGapFragment : BaseExerciseFragment() {

    companion object {
        // Publishes half the root height, the drag layout height and the drag bar height
        @JvmStatic
        fun FillTheGapFragment.updateDragMetaInfo(measuredDragBarHeight: Int) {
            // Reads binding, so it works only while the view exists. Example: root 1601 px, drag
            // layout 900 px, bar 48 px gives DragMetaInfo(800, 900, 48), because integer division
            // truncates.
            dragMetaInfo.value = DragMetaInfo(
                    binding.root.height / 2,
                    binding.dragLayout.height,
                    measuredDragBarHeight
            )
        }
    }

    private var currentBinding: FragmentFillTheGapBinding? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, because
     * currentBinding is null then.
     */
    val binding get(): FragmentFillTheGapBinding = currentBinding!!
    /**
     * navArgs reads the fragment's arguments lazily, so exerciseId and lessonId are valid only
     * once the fragment has arguments.
     */
    private val args: FillTheGapArgs by navArgs()
    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    @Inject
    override lateinit var viewModel: FillTheGapViewModel

    @Inject
    override lateinit var sharedViewModel: LessonViewModel

    /**
     * Exposes the fill-the-gap view model to the base class under the general exercise type.
     */
    override val exerciseViewModel: ExerciseViewModel get() = viewModel

    @Inject
    lateinit var audioSource: FillTheGapAdapterFactory

    @Inject
    lateinit var fillTheGapContextProvider: FillTheGapContextProvider

    private val dragMetaInfo: MutableStateFlow<DragMetaInfo> = MutableStateFlow(DragMetaInfo(0, 0, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialised here, before onViewCreated starts observing the provider's lifecycle.
        fillTheGapContextProvider.init(requireContext())

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fill_the_gap, container, false)
        // Ties the layout's observation of bound flows to the view lifecycle, not the fragment
        // lifecycle, which outlives the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel
        binding.dragMetaInfo = dragMetaInfo.asStateFlow()

        binding.audioPlayer.init(viewModel)

        BottomSheetBehavior.from(binding.bottomSheet).apply {
            disableShapeAnimations()
            // Closes the feedback dialog through the bottom sheet helper for as long as the view
            // lifecycle is active.
            observeBottomSheetBinding(
                    viewLifecycleOwner,
                    BottomSheetUtils::closeFeedbackDialog
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before currentBinding is cleared on the next line, or the player would no
        // longer be reachable.
        binding.youTubeContainer.youTubePlayer.release()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.answersRecyclerView.apply {
            // Answer items are collected in the view's lifecycle scope. Taps go to
            // onAnswerSelected. The span count comes from the responsive grid ratio.
            RecyclerViewUtils.setupAdapter(
                    this,
                    viewLifecycleOwner.lifecycleScope,
                    viewModel.answerItems,
                    AdapterConfig(ItemAdapterFactory(), viewModel::onAnswerSelected),
                    GridLayoutManager(context, context.getResponsiveGridRatio())
            )

            addSpaceDecoration(
                    RecyclerViewItemSpaceModel(8, 0)
            )

            bindToLifecycle(viewLifecycleOwner, null, RecyclerViewCallback(this))
        }

        binding.audioPlayer.setupAudioPlayer(viewModel)

        launchOnViewLifecycle {
            fillTheGapContextProvider.observeLifecycle()
        }

        // getDimension returns pixels as a float. toInt truncates, so 48.75 becomes 48.
        val dragBarHeight = requireContext().resources.getDimension(R.dimen.bottom_sheet_drag_bar_height).toInt()

        val internalListener = DragLayoutListener(this, dragBarHeight)
        binding.dragLayout.addOnLayoutChangeListener(internalListener)

        launchOnViewLifecycle {
            // Each emission is destructured into the drag progress and the bottom padding for the
            // input layout.
            viewModel.dragProgress.collect { (animationEndCount, inputBottomPadding) ->
                binding.dragLayout.progress = animationEndCount
                binding.bottomInputLayout.apply {
                    updatePadding(bottom = inputBottomPadding)
                }
            }
        }

        binding.youTubeContainer.youTubePlayer.initYouTubeFragment()
    }
}
