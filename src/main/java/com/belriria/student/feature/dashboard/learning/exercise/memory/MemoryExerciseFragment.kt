/*
 * Shows a memory exercise as a two-column grid of cards and a list of solutions, both fed by the
 * view model, and plays the card animations the view model asks for. A tap on a card passes its
 * adapter position to selectCard. Each emission of cardAnimationsByPosition goes to runAnimation.
 * runAnimation marks an animation started, plays it on the card's view when that view exists, and
 * then lets the view model vibrate and finish it. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.exercise.memory

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.animation.ActivityTracker
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import app.memory.exercise.AnimationState
import app.memory.exercise.AnimationType
import app.memory.exercise.MemoryCard
import app.memory.exercise.MemoryCardState
import app.memory.exercise.MemoryExerciseContract
import app.memory.exercise.SolutionItem
import choice.dialog.binding.FragmentMemoryExerciseBinding
import choice.dialog.binding.ItemMemoryCardBinding
import choice.dialog.binding.ItemMemoryTranslateSolutionBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.bumptech.glide.RequestManager
import coroutines.launchOnViewLifecycle
import kotlinx.coroutines.launch
import memory.MemoryCardAnimator
import recycler.AdapterConfig
import recycler.BindingViewHolder
import recycler.RecyclerViewUtils

/**
 * Memory: the learner turns two cards at a time to find the pairs. A turned pair shows whether it
 * matched; once all pairs are found the exercise is evaluated and the solutions show.
 */
class MemoryExerciseFragment : BaseExerciseFragment() {
    private val args: MemoryExerciseFragmentArgs by navArgs()

    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    override lateinit var viewModel: MemoryExerciseContract
    lateinit var lessonSharedViewModel: LessonViewModel
    override val sharedViewModel: LessonViewModel get() = lessonSharedViewModel
    override val exerciseViewModel: ExerciseViewModel get() = viewModel

    lateinit var activityTracker: ActivityTracker
    lateinit var requestManager: RequestManager
    lateinit var memoryExerciseHelper: MemoryCardAnimator

    private var currentBinding: FragmentMemoryExerciseBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    val binding: FragmentMemoryExerciseBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_memory_exercise, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        RecyclerViewUtils.setupAdapter(
            binding.cards, scope, viewModel.memoryCards,
            AdapterConfig<MemoryCard>(ItemAdapterFactory(), { parent, _ ->
                BindingViewHolder(parent, R.layout.item_memory_card, { binding, card -> bindCard(binding as ItemMemoryCardBinding, card as MemoryCard) }) { _, position ->
                    viewModel.selectCard(position)
                }
            }),
            GridLayoutManager(context, 2)
        )
        // A null part of a solution is dropped by listOfNotNull. So text "dog" with no solution
        // shows "dog", and with solution "Hund" it shows "dog – Hund".
        RecyclerViewUtils.setupAdapter(
            binding.solutionRecyclerView, scope, viewModel.solutionItems,
            AdapterConfig<SolutionItem>(ItemAdapterFactory(), { parent, _ ->
                BindingViewHolder(parent, R.layout.item_memory_translate_solution, { binding, item ->
                    val solution = item as SolutionItem
                    (binding as ItemMemoryTranslateSolutionBinding).text.text =
                        listOfNotNull(solution.text, solution.solution).joinToString(" – ")
                })
            })
        )
        // Every value in each emitted map is passed to runAnimation. runAnimation skips those
        // whose state is already STARTED.
        launchOnViewLifecycle { viewModel.cardAnimationsByPosition.collect { animations -> animations.values.forEach(::runAnimation) } }
    }

    /** Runs a pair's animation once: the card pops, the device vibrates, and the view model hears it is over. */
    private fun runAnimation(animation: app.memory.exercise.CardAnimation) {
        // A later emission can carry the same animation again, and this guard keeps it from
        // playing twice.
        if (animation.state == AnimationState.STARTED) return
        // The view model hears of the start before anything plays. The local copy below carries
        // the STARTED state on to onAnimationFinished.
        viewModel.markAnimationStarted(animation)
        val started = animation.copy(state = AnimationState.STARTED)
        // Null when no view holder is laid out at that position, for example when the card is
        // scrolled off screen. In that case finish runs at once, without an animation.
        val card = binding.cards.findViewHolderForAdapterPosition(animation.position)?.itemView
        // A () -> Unit lambda handed to the animator. Its work runs on the view lifecycle scope,
        // so it is cancelled if the view is destroyed first.
        val finish = {
            viewLifecycleOwner.lifecycleScope.launch {
                // Passes true only for CORRECT_ANIMATION and false for every other type.
                // onAnimationFinished runs only after this call returns.
                viewModel.vibrateAfterDelay(animation.animation == AnimationType.CORRECT_ANIMATION)
                viewModel.onAnimationFinished(started)
            }
            Unit
        }
        if (card != null) memoryExerciseHelper.animate(card, finish) else finish()
    }

    private fun bindCard(binding: ItemMemoryCardBinding, card: MemoryCard) {
        val image = card.item.image
        // A card with an image gets null text. Reused view holders could otherwise still show the
        // previous card's text.
        binding.text.text = card.item.text.takeIf { image == null }
        binding.image.isVisible = image != null
        // The image loads only when there is one; without one, the image view is hidden by the
        // line above.
        if (image != null) requestManager.load(image.url).into(binding.image)
        // The when is used as a value over an enum, so it must cover every MemoryCardState. A new
        // state will not compile until it gets a colour here.
        val color = when (card.state) {
            MemoryCardState.IDLE_FIRST_PART -> R.color.memory_first_part
            MemoryCardState.IDLE_SECOND_PART -> R.color.answer_default
            MemoryCardState.SELECTED -> R.color.answer_selected
            MemoryCardState.CORRECT -> R.color.answer_correct
            MemoryCardState.INCORRECT -> R.color.answer_incorrect
            MemoryCardState.PLACEHOLDER -> R.color.answer_placed
        }
        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, color))
        binding.root.isSelected = card.state == MemoryCardState.SELECTED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
