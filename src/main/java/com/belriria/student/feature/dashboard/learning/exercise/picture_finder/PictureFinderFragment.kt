/*
 * Shows a picture finder exercise: the word to find, animated in once, and a grid of pictures
 * drawn from the view model's pictures flow. A tap on a picture sends its id to onPictureSelected.
 * Each new list rebuilds the grid's views only when the picture count changed; otherwise it
 * recolours the existing frames. Arguments come straight from the fragment's bundle through
 * ExerciseArgs.
 */
package com.belriria.student.feature.dashboard.learning.exercise.picture_finder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import answer.AnswerState
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import choice.dialog.binding.FragmentPictureFinderBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs
import com.belriria.student.model.learning.exercise.PictureFinderExercise
import com.bumptech.glide.RequestManager
import coroutines.launchOnViewLifecycle
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import picturefinder.PictureFinderLabelAnimator
import picturefinder.PictureFinderViewModel
import picturefinder.PictureItem

/** Picture finder: the learner taps the picture that shows the word. */
class PictureFinderFragment : BaseExerciseFragment() {
    /**
     * Lazy, so the bundle is read on first use of an id. requireArguments throws if the fragment
     * has no arguments.
     */
    private val args by lazy { ExerciseArgs.fromBundle(requireArguments(), ::ExerciseArgs) }

    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    override lateinit var viewModel: PictureFinderViewModel
    override lateinit var sharedViewModel: LessonViewModel
    override val exerciseViewModel: ExerciseViewModel get() = viewModel
    lateinit var requestManager: RequestManager
    lateinit var pictureFinderLabelAnimator: PictureFinderLabelAnimator

    private var currentBinding: FragmentPictureFinderBinding? = null
    val binding: FragmentPictureFinderBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_picture_finder, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnViewLifecycle {
            // Waits for the first exercise value that is a PictureFinderExercise, skipping values
            // of any other type. The word is set only once; later exercise values are not applied.
            binding.word.text = viewModel.exercise.filterIsInstance<PictureFinderExercise>().first().word
            pictureFinderLabelAnimator.animateIn(binding.word)
        }
        launchOnViewLifecycle { viewModel.pictures.collect(::showPictures) }
    }

    /** The pictures, each framed in the colour of its state; a tap chooses it. */
    private fun showPictures(pictures: List<PictureItem>) {
        // Returns without drawing once the binding has been cleared.
        val grid = currentBinding?.pictures ?: return
        // Views are rebuilt only when the count differs. With the same count, for example 4
        // pictures and 4 children, the existing views keep their listeners and images, and only
        // their frames change below.
        if (grid.childCount != pictures.size) {
            grid.removeAllViews()
            pictures.forEachIndexed { index, picture ->
                val image = layoutInflater.inflate(R.layout.picture_finder_item, grid, false) as ImageView
                // Pictures are numbered from 1 for the content description, so the picture at
                // index 0 is described with 1.
                image.contentDescription = getString(R.string.picture_finder_picture, index + 1)
                image.setOnClickListener { viewModel.onPictureSelected(picture.id) }
                requestManager.load(picture.url).into(image)
                grid.addView(image)
            }
        }
        pictures.forEachIndexed { index, picture ->
            val image = grid.getChildAt(index)
            // Every state except DEFAULT_WHITE marks the picture selected, including CORRECT and
            // INCORRECT.
            image.isSelected = picture.state != AnswerState.DEFAULT_WHITE
            image.setBackgroundColor(ContextCompat.getColor(requireContext(), frameColor(picture.state)))
        }
    }

    /**
     * SELECTED, CORRECT and INCORRECT each have their own colour. Every other state, DEFAULT_WHITE
     * among them, gets answer_placed.
     */
    private fun frameColor(state: AnswerState) = when (state) {
        AnswerState.SELECTED -> R.color.answer_selected
        AnswerState.CORRECT -> R.color.answer_correct
        AnswerState.INCORRECT -> R.color.answer_incorrect
        else -> R.color.answer_placed
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
