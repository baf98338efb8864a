/*
 * Connects the blanks view model to the screen in both directions. The screen shows the text with
 * tappable gaps, an input that is enabled only while a gap is active, a row of special-character
 * keys, a submit button, a speech button and an optional audio button. Tapping a gap makes it
 * active; the view model then enables and focuses the input, whose text and cursor position flow
 * back to it. Checking, the lesson and the evaluation are handled by BaseExerciseFragment, whose
 * onViewCreated runs first.
 */
package com.belriria.student.feature.dashboard.learning.exercise.blanks

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import choice.dialog.binding.FragmentBlanksBinding
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs
import com.belriria.student.model.learning.exercise.BlanksExercise
import coroutines.launchOnViewLifecycle
import feature.userinput.SubmitButtonState
import fillthegap.FillTheGapContextProvider
import keyboard.KeyboardManager
import keyboard.KeyboardState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Blanks: the learner picks a gap of the text and types the missing words into it, with the
 * language's special characters at hand, or says them.
 */
class BlanksFragment : BaseExerciseFragment() {
    /**
     * Read lazily on first use, after the arguments are attached; ExerciseArgs.fromBundle throws
     * if an id is missing.
     */
    private val args by lazy { ExerciseArgs.fromBundle(requireArguments(), ::ExerciseArgs) }

    override val exerciseId: Long get() = args.exerciseId
    override val lessonId: Long get() = args.lessonId

    override lateinit var viewModel: BlanksViewModelContract
    override lateinit var sharedViewModel: LessonViewModel
    /**
     * BaseExerciseFragment drives checking through this same view model.
     */
    override val exerciseViewModel: ExerciseViewModel get() = viewModel
    lateinit var keyboardManager: KeyboardManager
    lateinit var fillTheGapContextProvider: FillTheGapContextProvider

    private var currentBinding: FragmentBlanksBinding? = null
    /**
     * Throws if used between onDestroyView and the next onCreateView.
     */
    val binding: FragmentBlanksBinding get() = currentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_blanks, container, false)
        // Lets data-binding expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = binding.textInput
        binding.solvingField.movementMethod = LinkMovementMethod.getInstance()
        launchOnViewLifecycle { viewModel.getSolvingFieldText().filterNotNull().collect(::showSolvingField) }
        launchOnViewLifecycle {
            // With no active gap, typing and speaking are both blocked. Focusing the input on a
            // new gap also reports the keyboard as open through the focus listener below.
            viewModel.getActiveGapIndex().collect { gap ->
                input.isEnabled = gap != null
                binding.recordButton.isEnabled = gap != null
                if (gap != null) input.requestFocus() else input.clearFocus()
            }
        }
        input.setOnFocusChangeListener { _, focused ->
            viewModel.onKeyboardVisibilityChanged(if (focused) KeyboardState.OPEN else KeyboardState.CLOSED)
        }
        // Each edit is pushed to the view model's input state, which the collector below writes
        // back.
        input.doAfterTextChanged { viewModel.getInputText().value = it?.toString().orEmpty() }
        input.onSelectionChangedListener = { start, _ -> viewModel.onPositionChanged(start) }
        launchOnViewLifecycle {
            // Writes only when the text differs, so a value that came from this input is not set
            // again and does not loop through doAfterTextChanged; text set from the view model
            // puts the cursor at its end.
            viewModel.getInputText().collect { text ->
                if (input.text.toString() != text) {
                    input.setText(text)
                    input.setSelection(text.length)
                }
            }
        }
        launchOnViewLifecycle { viewModel.observeSrEnabled().collect { binding.specialCharacters.isVisible = it } }
        launchOnViewLifecycle { viewModel.observeHints().collect { showSpecialCharacters(it.map { hint -> hint.answer.text }) } }
        binding.submitButton.setOnClickListener { viewModel.onSubmitButtonClicked() }
        launchOnViewLifecycle {
            viewModel.observeSubmitState().collect {
                // Any other state disables the button.
                binding.submitButton.isEnabled = it == SubmitButtonState.SUBMIT || it == SubmitButtonState.SEND
            }
        }
        binding.recordButton.setOnClickListener {
            val speech = viewModel.getSpeechHelper()
            // While insertion is disabled the tap stops speech recognition; otherwise it starts
            // listening in the exercise's target language, and does nothing if the exercise is not
            // a BlanksExercise.
            if (!viewModel.getInsertEnabled().value) {
                speech.stopListening()
            } else {
                (viewModel.exercise.value as? BlanksExercise)?.let { speech.startListening(it.targetLanguage.code) }
            }
        }
        launchOnViewLifecycle { viewModel.getIsEvaluating().collect { binding.recordButton.isActivated = it } }
        // Closes the keyboard once every gap is filled.
        launchOnViewLifecycle { viewModel.actions.collect { if (it is BlanksAction.Ready) keyboardManager.hideKeyboard(input) } }
        launchOnViewLifecycle {
            // Waits for the first exercise so the audio can be looked up; without audio the play
            // button is left as the layout has it.
            viewModel.exercise.filterNotNull().first()
            val audio = viewModel.getCurrentAudio() ?: return@launchOnViewLifecycle
            binding.play.isVisible = true
            binding.play.setOnClickListener { viewModel.playAudio(audio) }
        }
    }

    /**
     * Each gap (an underlined stretch) is tapped to make it the one the input writes into; the tap
     * leaves the gap's look alone, so a checked gap keeps its right or wrong colour.
     */
    private fun showSolvingField(text: CharSequence) {
        // Copying into a new SpannableString keeps the text's existing spans, including the
        // underlines that mark the gaps.
        val shown = SpannableString(text)
        // The spans are sorted by start because getSpans does not promise text order; for example,
        // with underlines starting at 12 and 4, the one at 4 becomes gap 0.
        shown.getSpans(0, shown.length, UnderlineSpan::class.java)
            .sortedBy { shown.getSpanStart(it) }
            .forEachIndexed { gap, span ->
                val click = object : ClickableSpan() {
                    override fun onClick(widget: View) = viewModel.selectGap(gap)
                    // Leaves the paint untouched, so the clickable span adds no link colour or
                    // underline of its own.
                    override fun updateDrawState(ds: TextPaint) = Unit
                }
                shown.setSpan(click, shown.getSpanStart(span), shown.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        // Skipped when no view exists.
        currentBinding?.solvingField?.text = shown
    }

    /** One key per character, written at the cursor, and a last key that switches their case. */
    private fun showSpecialCharacters(characters: List<String>) {
        val row = currentBinding?.specialCharacters ?: return
        // Each new list of hints replaces the whole row.
        row.removeAllViews()
        characters.forEach { character ->
            row.addView(Button(requireContext()).apply {
                text = character
                isAllCaps = false
                // Replaces the selected text, or inserts at the cursor when nothing is selected; a
                // selection of -1 (no cursor) is raised to 0, so the character goes at the start.
                setOnClickListener { binding.textInput.text?.replace(binding.textInput.selectionStart.coerceAtLeast(0), binding.textInput.selectionEnd.coerceAtLeast(0), character) }
            })
        }
        // The case key is added only when there are characters to switch.
        if (characters.isNotEmpty()) {
            row.addView(Button(requireContext()).apply {
                setText(R.string.blanks_shift)
                setOnClickListener { viewModel.switchSpecialCharactersCase() }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
