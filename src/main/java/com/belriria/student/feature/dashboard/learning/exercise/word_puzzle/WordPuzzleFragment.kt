/*
 * Shows a word-puzzle exercise in two lists, one for answer cards and one for the solving field,
 * and sends taps on either list back to the view model while the sentence text follows the current
 * exercise. The layout binding exists only from onCreateView until onDestroyView. Any access
 * outside that span throws. When the solving field's slide animation ends, the field is hidden and
 * the tutorial panel is shown.
 */
package com.belriria.student.feature.dashboard.learning.exercise.word_puzzle

import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import app.animation.ActivityTracker
import app.animation.AnimationRequest
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import choice.dialog.binding.FragmentWordPuzzleBinding
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import lifecycle.LifecycleLaunchHelper
import wordpuzzle.LayoutManagerProvider
import wordpuzzle.WordPuzzleArgs
import wordpuzzle.WordPuzzleViewModel
import adapters.ItemAdapterFactory
import recycler.AdapterConfig
import recycler.RecyclerViewUtils
import recycler.applyItemDecoration
import decoration.SpacingItemDecoration
import util.dpToPx
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
import kotlinx.coroutines.flow.filterIsInstance

class WordPuzzleFragment : BaseExerciseFragment() {
    private val args: WordPuzzleArgs by navArgs()

    override val exerciseId: Long
        get() = args.exerciseId
    override val lessonId: Long
        get() = args.lessonId

    override lateinit var sharedViewModel: LessonViewModel
    override val exerciseViewModel: ExerciseViewModel
        get() = viewModel
    override lateinit var viewModel: WordPuzzleViewModel
    lateinit var requestManager: RequestManager

    lateinit var animationRunner: ActivityTracker


    private var currentBinding: FragmentWordPuzzleBinding? = null

    /**
     * The !! makes any view-bound work, such as animation callbacks, throw a NullPointerException
     * if it runs before onCreateView or after onDestroyView.
     */
    val binding: FragmentWordPuzzleBinding
        get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates the word puzzle layout
        val binding = DataBindingUtil.inflate(inflater, R.layout.fragment_word_puzzle, container, false) as FragmentWordPuzzleBinding
        this.currentBinding = binding
        // The view lifecycle owner, not the fragment, lets bound data stop updating once the view
        // is destroyed, even if the fragment lives on in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        // viewModel and sharedViewModel are lateinit, so both must be assigned before this point.
        binding.practice = viewModel
        binding.lessonViewModel = sharedViewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared before currentBinding is nulled, because the binding getter
        // throws once it is null.
        binding.solvingFieldAnswers.adapter = null
        currentBinding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val answers = binding.answers
        // This list gets the view lifecycle scope and the answerItems source, and a click passes
        // the tapped item to onAnswerCardClicked.
        RecyclerViewUtils.setupAdapter(
            answers,
            viewLifecycleOwner.lifecycleScope,
            viewModel.answerItems,
            AdapterConfig(ItemAdapterFactory(), { item ->
                viewModel.onAnswerCardClicked(item)
            }),
            LayoutManagerProvider.create(answers.context),
        )
        answers.applyItemDecoration(SpacingItemDecoration(8, 0))

        val solvingFieldAnswers = binding.solvingFieldAnswers
        // This is set up like the answer list, but clicks go to onWordClicked and the items are
        // spaced more tightly.
        RecyclerViewUtils.setupAdapter(
            solvingFieldAnswers,
            viewLifecycleOwner.lifecycleScope,
            viewModel.solvingFieldItems,
            AdapterConfig(ItemAdapterFactory(), { pos ->
                viewModel.onWordClicked(pos)
            }),
            LayoutManagerProvider.create(solvingFieldAnswers.context),
        )
        solvingFieldAnswers.applyItemDecoration(SpacingItemDecoration(2, 0))

        // Padding in dp is converted to pixels, and text is sized in sp, so both scale with
        // density and the font setting.
        binding.tutorial.lessonExerciseInfo.setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
        binding.tutorial.lessonExerciseInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        // Coroutines bound to the view lifecycle
        LifecycleLaunchHelper.launchInViewLifecycle(this) {
            // filterIsInstance drops anything that is not a WordPuzzleExercise, including null, so
            // the sentence changes only when such an exercise is emitted.
            viewModel.exercise.filterIsInstance<WordPuzzleExercise>().collect { binding.sentence.text = it.text }
        }
        LifecycleLaunchHelper.launchInViewLifecycle(this) {
        }
        LifecycleLaunchHelper.launchInViewLifecycle(this) {
        }
    }

    /**
     * INVISIBLE keeps the field's layout space. The tutorial becomes visible when its queued
     * animation starts.
     */
    private fun hideSolvingField() {
        binding.solvingFieldAnswers.visibility = View.INVISIBLE

        animationRunner.animateWithQueue(
            viewToAnimate = binding.tutorial.root, animationRequest = AnimationRequest(
                onStart = {
                    showRoot()
                })
        )
    }

    private fun showRoot() {
        binding.tutorial.root.visibility = View.VISIBLE
    }

    // Animates the solving field, then hides it and reveals the tutorial
    fun animateSolvingFieldAnswers() {
        // Only onEnd is set, so hiding and showing begin after the slide finishes.
        animationRunner.animateSlideInRight(
            viewToAnimate = binding.solvingFieldAnswers,
            animationRequest = AnimationRequest(onEnd = {
                hideSolvingField()
            }),
        )
    }
}
