/*
 * Maps one lesson element DTO to the exercise model its type names, using the element's fields and
 * the learner's target language. Create picks the exercise class from the type. Private helpers
 * build the parts that several types share: answer options, questions with their answers, the
 * optional YouTube video, and each option's submitted-answer form.
 */
package lessonitem

import answer.SubmittedAnswer
import app.lesson.mapping.LessonItem
import app.memory.exercise.MemoryItem
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.ExerciseQuestion
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceListeningExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceReadingExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceExercise
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.BlanksExercise
import com.belriria.student.model.learning.exercise.BriviRiaExercise
import com.belriria.student.model.learning.exercise.DragAndDropExercise
import com.belriria.student.model.learning.exercise.FillTheGapExercise
import com.belriria.student.model.learning.exercise.Image
import com.belriria.student.model.learning.exercise.Picture
import com.belriria.student.model.learning.exercise.PictureFinderExercise
import com.belriria.student.model.learning.exercise.PronunciationExercise
import com.belriria.student.model.learning.exercise.SoldeLioExercise
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise
import element.AnswerOptionDto
import element.LessonElementDto
import exercise.ExerciseType
import expression.toExpression

/**
 * Turns the exercise elements of a lesson into exercises. A field the element's type needs but
 * the element lacks throws NullPointerException.
 */
class LessonItemFactory {

    /**
     * The when has no else branch, so every ExerciseType must be covered and a new type needs its
     * own branch.
     */
    fun create(element: LessonElementDto, targetLanguage: TargetLanguage): LessonItem = with(element) {
        // Built once for every type. It is null without an audio URL, and several types ignore it.
        val audio = audioUrl?.let(::Audio)
        when (type) {
            // The video is optional for this type and stays null without a video id.
            ExerciseType.FILL_THE_GAP -> FillTheGapExercise(id, sessionId, text!!, video(), audio, options())
            ExerciseType.WORD_PUZZLE -> WordPuzzleExercise(id, sessionId, text!!, audio, options())
            // Unlike fill the gap, this type requires a video id.
            ExerciseType.YOUTUBE_CHOOSER -> YouTubeChooserExercise(id, sessionId, instructions!!, video()!!, options())
            ExerciseType.BLANKS -> BlanksExercise(id, sessionId, text!!, targetLanguage, audio)
            ExerciseType.SINGLE_CHOICE -> SingleChoiceExercise(id, sessionId, questions(), audio)
            ExerciseType.MULTIPLE_CHOICE_READING -> MultipleChoiceReadingExercise(id, sessionId, questions(), audio, text!!)
            ExerciseType.MULTIPLE_CHOICE_LISTENING -> MultipleChoiceListeningExercise(id, sessionId, questions(), audio)
            // Each memory item wraps its own image and audio URLs only when they are present, and
            // the element's audio isn't used.
            ExerciseType.MEMORY -> MemoryExercise(id, sessionId, memoryItems!!.map {
                MemoryItem(it.id, it.pairId, it.part, it.text, it.imageUrl?.let(::Image), it.audioUrl?.let(::Audio))
            })
            // Options come from answers and pairs from pairedAnswers, both mapped the same way.
            ExerciseType.MATCH_THE_PAIRS -> SoldeLioExercise(id, sessionId, options(), pairedAnswers!!.map { it.toAnswer() })
            ExerciseType.ODD_ONE_OUT -> BriviRiaExercise(id, sessionId, options())
            // Both picture types share one class and receive the type to tell them apart. Without
            // answers, the answer list stays null.
            ExerciseType.WHAT_IS_ON_THE_PICTURE,
            ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE -> WhatIsOnThePictureExercise(
                id, sessionId, type, expression!!.toExpression(false), answers?.map { it.toAnswer() }, instructions!!, audio
            )
            ExerciseType.TRUE_OR_FALSE_PICTURE -> TrueOrFalsePictureExercise(
                id, sessionId, type, expression!!.toExpression(false), answers?.map { it.toAnswer() }, instructions!!, audio
            )
            // Each answer becomes a picture with its id and image URL, and an answer without an
            // image URL throws.
            ExerciseType.PICTURE_FINDER -> PictureFinderExercise(id, sessionId, text!!, answers!!.map { Picture(it.id, Image(it.imageUrl!!)) })
            ExerciseType.DRAG_AND_DROP -> DragAndDropExercise(id, sessionId, instructions!!, options())
            ExerciseType.PRONUNCIATION -> PronunciationExercise(id, sessionId, expression!!.toExpression(false), instructions!!, targetLanguage)
        }
    }

    /**
     * Empty answers give an empty option list, while null answers throw.
     */
    private fun LessonElementDto.options() = answers!!.map { it.toAnswer() }

    /**
     * Each question keeps its id and text, and its answers become submitted answers in their
     * order.
     */
    private fun LessonElementDto.questions() = questions!!.map { question ->
        ExerciseQuestion(question.id, question.text, question.answers.map { it.toAnswer() })
    }

    /**
     * Start and end are passed on as the element has them.
     */
    private fun LessonElementDto.video() = videoId?.let { YouTubeVideo(it, videoStart, videoEnd) }

    /**
     * Keeps the option's text and id.
     */
    private fun AnswerOptionDto.toAnswer() = SubmittedAnswer(text, id)
}
