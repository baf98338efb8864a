/*
 * Base for the picture exercises, and its subclasses supply the concrete view model. It lays out
 * the answers in a two-column grid whose taps select an answer by id, and fills the title,
 * picture, expression and play button from the view model's flows. Playback is stopped whenever
 * the view goes away.
 */
package com.belriria.student.feature.dashboard.learning.exercise.image_descriptor

import adapters.ItemAdapterFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import answer.AnswerItem
import app.lesson.LessonViewModel
import choice.dialog.binding.FragmentImageDescriptorBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.bumptech.glide.RequestManager
import coroutines.launchOnViewLifecycle
import imagedescriptor.ExerciseViewModelBase
import kotlinx.coroutines.flow.filterNotNull
import recycler.AdapterConfig
import recycler.RecyclerViewUtils

/**
 * A picture exercise: the picture of an expression, the question about it (with the expression to
 * translate in the translate variant), its audio, and the answers to pick from.
 */
abstract class ImageDescriptorFragment : BaseExerciseFragment() {
    /**
     * Star-projected so that any answer-picking view model of this family can back the screen.
     */
    abstract override val viewModel: ExerciseViewModelBase<*>

    lateinit var lessonSharedViewModel: LessonViewModel
    override val sharedViewModel: LessonViewModel get() = lessonSharedViewModel

    lateinit var requestManager: RequestManager

    private var currentBinding: FragmentImageDescriptorBinding? = null
    val binding: FragmentImageDescriptorBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_descriptor, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The answer list follows the view model's answers flow within the view's lifecycle scope.
        RecyclerViewUtils.setupAdapter(
            binding.answers, viewLifecycleOwner.lifecycleScope, viewModel.getAnswers(),
            AdapterConfig(ItemAdapterFactory(), { item: AnswerItem -> viewModel.selectAnswer(item.id) }),
            GridLayoutManager(context, 2)
        )
        launchOnViewLifecycle { viewModel.getTitle().collect { binding.title.text = it } }
        launchOnViewLifecycle {
            viewModel.getFlashCardModel().filterNotNull().collect { card ->
                card.expression.imageUrl?.let { requestManager.load(it).into(binding.image) }
                binding.expression.text = card.expression.text
                // The expression appears only in the variant that asks for its translation.
                binding.expression.isVisible = card.showExpressionTranslation
                binding.play.isVisible = card.showPlayButton
            }
        }
        binding.play.setOnClickListener { viewModel.onPlaybackButtonClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped before the binding is cleared, so the audio does not play on after the view is
        // gone.
        viewModel.stopPlayback()
        currentBinding = null
    }
}
