/*
 * Shows an odd-one-out exercise as a two-column grid of answer cards taken from the view model's
 * answers. Every card uses the item_answer_card layout. A tap passes the card's AnswerItem id to
 * onAnswerSelected. The binding exists only between onCreateView and onDestroyView, and the grid's
 * adapter is detached when the view goes.
 */
package com.belriria.student.feature.dashboard.learning.exercise.odd_one_out

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import answer.AnswerItem
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import briviria.BriviRiaViewModelBase
import choice.dialog.binding.FragmentBriviRiaBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import recycler.AdapterConfig
import recycler.RecyclerViewUtils

/** Odd one out: the learner taps the card that does not belong with the others. */
class BriviRiaFragment : BaseExerciseFragment() {
    private val args: BriviRiaFragmentArgs by navArgs()

    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    override lateinit var viewModel: BriviRiaViewModelBase
    override lateinit var sharedViewModel: LessonViewModel
    override val exerciseViewModel: ExerciseViewModel get() = viewModel

    private var currentBinding: FragmentBriviRiaBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    val binding: FragmentBriviRiaBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_odd_one_out, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler receives the AnswerItem itself, so the answer is chosen by its id, not
        // by its position in the grid.
        RecyclerViewUtils.setupAdapter(
            binding.answers,
            viewLifecycleOwner.lifecycleScope,
            viewModel.answers,
            AdapterConfig(ItemAdapterFactory(), { item: AnswerItem -> viewModel.onAnswerSelected(item.id) }, { R.layout.item_answer_card }),
            GridLayoutManager(context, 2)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before currentBinding is cleared, since binding throws once it is null.
        binding.answers.adapter = null
        currentBinding = null
    }
}
