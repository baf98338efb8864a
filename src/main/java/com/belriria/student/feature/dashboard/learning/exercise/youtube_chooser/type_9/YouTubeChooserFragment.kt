/*
 * Runs a YouTube-chooser exercise: a video player above a two-column grid of answer buttons, where
 * a click sends the chosen answer's id to the exercise view model. The view model and lesson view
 * model must be set before onCreateView, because the binding receives both there. onViewCreated
 * then feeds the answers flow into the grid, starts the effect collector tied to the view
 * lifecycle, and initializes the player. onDestroyView releases the player and detaches the grid
 * adapter before dropping the binding.
 */
package com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import choice.dialog.binding.FragmentYoutubeChooserBinding
import decoration.GridSpacingItemDecoration
import app.exercise.common.ExerciseViewModel
import app.exercise.common.FillTheGapAdapterFactory
import lifecycle.LifecycleLaunchHelper
import app.lesson.LessonViewModel
import recycler.AdapterConfig
import recycler.RecyclerViewUtils
import recycler.applyItemDecoration
import youtubechooser.YouTubeChooserEffect
import youtubechooser.YouTubeChooserFragmentArgs
import youtubechooser.YouTubeChooserViewModel

open class YouTubeChooserFragment : BaseExerciseFragment() {
    override val exerciseId: Long
        get() = args.exerciseId
    override val lessonId: Long
        get() = args.lessonId
    override lateinit var viewModel: YouTubeChooserViewModel
    override lateinit var sharedViewModel: LessonViewModel
    /**
     * Returns the same instance as viewModel, so the base exercise fragment works on this chooser
     * view model rather than a separate one.
     */
    override val exerciseViewModel: ExerciseViewModel
        get() = viewModel

    private var currentBinding: FragmentYoutubeChooserBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since currentBinding is only
     * non-null in between.
     */
    val binding get() = currentBinding!!

    private val args by navArgs<YouTubeChooserFragmentArgs>()
    lateinit var viewModelFactory: FillTheGapAdapterFactory
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate<FragmentYoutubeChooserBinding>(inflater, R.layout.fragment_youtube_chooser, container, false)
                .apply {
                    lifecycleOwner = viewLifecycleOwner
                    this.viewModel = this@YouTubeChooserFragment.viewModel
                    this.sharedViewModel = this@YouTubeChooserFragment.sharedViewModel
                    // The content layout takes the chooser view model as its adapter variable, so
                    // its bound views read from the same view model as the rest of the screen.
                    content.adapter = this@YouTubeChooserFragment.viewModel
                }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released while the binding still exists; after currentBinding is nulled
        // below, it could no longer be reached.
        currentBinding!!.content.youTubePlayer.release()
        // Clearing the adapter detaches it from the grid, so the grid set up in onViewCreated does
        // not outlive its view.
        currentBinding!!.answersRecyclerView.adapter = null
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and starts again when a new view is created.
        RecyclerViewUtils.setupAdapter(
            recyclerView = binding.answersRecyclerView,
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            flow = viewModel.answers,
            adapterConfig = AdapterConfig(
                diffCallback = ItemAdapterFactory(),
                onItemClick = { viewModel.onButtonClicked(it.answer.id) }
            ),
            layoutManager = GridLayoutManager(context, 2)
        )
        // The span count 2 matches the GridLayoutManager's two columns, so the spacing is spread
        // over the same columns.
        binding.answersRecyclerView.applyItemDecoration(
            GridSpacingItemDecoration(2, resources.getDimensionPixelSize(R.dimen.youtube_chooser_answer_spacing))
        )
        LifecycleLaunchHelper.launchOnViewLifecycle(this, YouTubeChooserEffect(this, null))
        // This runs after the binding exists, because the player view comes from the inflated
        // layout.
        binding.content.youTubePlayer.initYouTubeFragment()
    }
}
