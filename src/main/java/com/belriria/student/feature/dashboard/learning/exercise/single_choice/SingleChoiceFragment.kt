/*
 * Shows a single choice exercise: a list of questions rebuilt from the view model, plus a reading
 * text and a play button shown only when the exercise has them. A tap on an answer card sends both
 * the question id and the answer id to onAnswerSelectedForQuestion. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.belriria.student.feature.dashboard.learning.exercise.single_choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import app.singlechoice.Question
import app.singlechoice.SingleChoiceViewModelContract
import choice.dialog.binding.FragmentSingleChoiceBinding
import choice.dialog.binding.ItemAnswerCardBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import coroutines.launchOnViewLifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** Single choice: one answer a question, about a text to read or audio to listen to where there is one. */
class SingleChoiceFragment : BaseExerciseFragment() {
    private val args: SingleChoiceFragmentArgs by navArgs()

    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    override lateinit var viewModel: SingleChoiceViewModelContract
    override lateinit var sharedViewModel: LessonViewModel
    override val exerciseViewModel: ExerciseViewModel get() = viewModel

    private var currentBinding: FragmentSingleChoiceBinding? = null
    val binding: FragmentSingleChoiceBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_single_choice, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchOnViewLifecycle { viewModel.questions.collect(::showQuestions) }
        launchOnViewLifecycle {
            // Only the first non-null exercise is read. The text shows only for a
            // MultipleChoiceReadingExercise and is hidden for any other type.
            val reading = viewModel.exercise.filterNotNull().first() as? MultipleChoiceReadingExercise
            binding.text.text = reading?.text
            binding.text.isVisible = reading != null
            // With no audio, the play button keeps the visibility the layout gives it and gets no
            // listener.
            val audio = viewModel.getAudio2() ?: return@launchOnViewLifecycle
            binding.play.isVisible = true
            binding.play.setOnClickListener { viewModel.playAudio(audio) }
        }
    }

    /** Rebuilds the questions with their answer cards; a tap on a card answers its question. */
    private fun showQuestions(questions: List<Question>) {
        // Skips drawing once the binding has been cleared.
        val container = currentBinding?.questions ?: return
        // Every emission rebuilds all views. For example, 2 questions with 3 answers each add 8
        // views: one TextView per question and one card per answer.
        container.removeAllViews()
        questions.forEach { question ->
            container.addView(TextView(requireContext()).apply { text = question.text })
            question.answers.forEach { answer ->
                val card = DataBindingUtil.inflate<ItemAnswerCardBinding>(layoutInflater, R.layout.item_answer_card, container, false)
                card.item = answer
                // Applies the bound item at once, so the card shows its answer before it is added.
                card.executePendingBindings()
                card.root.setOnClickListener { viewModel.onAnswerSelectedForQuestion(question.id, answer.id) }
                container.addView(card.root)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
