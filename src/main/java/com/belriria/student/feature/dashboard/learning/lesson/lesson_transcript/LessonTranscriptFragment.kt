/*
 * Shows the transcript and the expression list of the lesson that the shared view model holds,
 * redrawing both each time that lesson changes. A tapped expression's id goes to this screen's
 * view model, and each expression it then publishes is passed to the shared view model to show.
 * Only exercise and chatbot lessons yield text or expressions; any other lesson shows an empty
 * transcript and no rows.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_transcript

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.expression.factory.LessonTranscriptViewModel
import app.lesson.LessonSharedViewModel
import app.lesson.mapping.ChatbotLesson
import choice.dialog.binding.FragmentLessonTranscriptBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.learning.lesson.FlashCards
import com.belriria.student.model.learning.lesson.Lesson
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import lifecycleutils.launchWhenViewStarted

/** The text of the lesson's content with the lesson's expressions, each of which opens on a tap. */
class LessonTranscriptFragment : BaseFragment() {
    @Inject
    override lateinit var viewModel: LessonTranscriptViewModel

    @Inject
    lateinit var sharedViewModel: LessonSharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLessonTranscriptBinding>(
            inflater, R.layout.fragment_lesson_transcript, container, false
        )
        launchWhenViewStarted { sharedViewModel.actions.filterNotNull().collect { show(binding, it) } }
        launchWhenViewStarted { viewModel.expression.filterNotNull().collect(sharedViewModel::showExpression) }
        return binding.root
    }

    private fun show(binding: FragmentLessonTranscriptBinding, lesson: Lesson) {
        // Either lesson kind may lack content, which gives an empty transcript.
        val content = (lesson as? ExerciseLesson)?.lessonContent ?: (lesson as? ChatbotLesson)?.lessonContent
        // Items without text are skipped, and the rest are separated by a blank line.
        binding.transcript.text = content?.mainItems.orEmpty().mapNotNull { it.text }.joinToString("\n\n")
        // Rows are removed first, since the shared lesson can emit again.
        binding.expressions.removeAllViews()
        lesson.expressions().forEach { expression ->
            val row = layoutInflater.inflate(R.layout.item_lesson_menu, binding.expressions, false)
            row.findViewById<TextView>(R.id.lesson_menu_item_title).text = getString(
                R.string.lesson_transcript_expression, expression.text, expression.translation
            )
            row.setOnClickListener { viewModel.selectExpression(expression.id) }
            binding.expressions.addView(row)
        }
    }

    /**
     * Exercise lessons give the expressions of all their flash-card items in item order; chatbot
     * lessons give their own list, or none if it is null.
     */
    private fun Lesson.expressions(): List<Expression> = when (this) {
        is ExerciseLesson -> items.filterIsInstance<FlashCards>().flatMap { it.expressions }
        is ChatbotLesson -> expressions.orEmpty()
        else -> emptyList()
    }
}
