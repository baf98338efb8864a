/*
 * Shows the lesson intro as a bottom sheet. The intro arguments from the fragment's bundle are
 * mapped to an intro event, and that event picks the text resource. Dismissing the sheet in any
 * way tells the shared lesson view model that the intro is done. The shared view model also serves
 * as this sheet's own view model.
 */
package com.belriria.student.feature.dashboard.learning.lesson.lesson_intro

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import app.lesson.LessonSharedViewModel
import app.lesson.mapping.toIntroShownEvent
import choice.dialog.binding.FragmentLessonIntroBinding
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.model.learning.lesson.LessonIntroArgs
import javax.inject.Inject
import usersettings.LessonIntroData

/** How the lesson about to start works, shown once per kind of lesson; closing it starts the lesson. */
class LessonIntroDialogFragment : BaseBottomSheetDialogFragment() {
    @Inject
    lateinit var sharedViewModel: LessonSharedViewModel

    override val viewModel get() = sharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The arguments are required; a missing or mistyped "lessonIntroArgs" entry fails here
        // with a null-pointer exception.
        val args = BundleCompat.getParcelable(requireArguments(), "lessonIntroArgs", LessonIntroArgs::class.java)!!
        val binding = DataBindingUtil.inflate<FragmentLessonIntroBinding>(inflater, R.layout.fragment_lesson_intro, container, false)
        // With no intro event for these arguments, the text keeps whatever the layout sets.
        args.toIntroShownEvent()?.let { binding.text.setText(it.textRes()) }
        binding.startButton.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Both the start button and any other dismissal pass through here, so the lesson starts
     * however the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sharedViewModel.onLessonIntroFinished()
    }

    /**
     * Any kind not listed falls to the expression learner text.
     */
    private fun LessonIntroData.textRes(): Int = when (this) {
        LessonIntroData.CHATBOT_LESSON_INTRO_SHOWN -> R.string.lesson_intro_chatbot
        LessonIntroData.AI_CHATBOT_LESSON_INTRO_SHOWN -> R.string.lesson_intro_ai_chatbot
        LessonIntroData.TEACHBOT_EXPRESSION_LEARNER_INTRO_SHOWN -> R.string.lesson_intro_teachbot_expression_learner
        LessonIntroData.GRAMMAR_LESSON_INTRO_SHOWN -> R.string.lesson_intro_grammar
        LessonIntroData.GRAMMAR_LESSON_NO_CONTENT_INTRO_SHOWN -> R.string.lesson_intro_grammar_no_content
        LessonIntroData.CHECKPOINT_LESSON_INTRO_SHOWN -> R.string.lesson_intro_checkpoint
        LessonIntroData.WEEKLY_LESSON_INTRO_SHOWN -> R.string.lesson_intro_weekly
        LessonIntroData.AUDIO_LESSON_INTRO_SHOWN -> R.string.lesson_intro_audio
        LessonIntroData.VIDEO_LESSON_INTRO_SHOWN -> R.string.lesson_intro_video
        LessonIntroData.PLACEMENT_TEST_INTRO_SHOWN -> R.string.lesson_intro_placement
        LessonIntroData.BONUS_LESSON_INTRO_SHOWN -> R.string.lesson_intro_bonus
        LessonIntroData.PRONUNCATION_LESSON_INTRO_SHOWN -> R.string.lesson_intro_pronunciation
        else -> R.string.lesson_intro_expression_learner
    }
}
