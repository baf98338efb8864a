/*
 * Maps a lesson item to the destination id of the screen that shows it and to the Bundle that
 * screen reads. destinationOf picks the destination by the item's runtime type. argumentsOf builds
 * the matching arguments, so a caller navigating to an item uses both for the same item. In
 * argumentsOf, an item that is neither an Exercise nor Parcelable fails the cast with
 * ClassCastException.
 */
package exercisefragment

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.lesson.mapping.LessonItem
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceExercise
import com.belriria.student.model.learning.exercise.BlanksExercise
import com.belriria.student.model.learning.exercise.BriviRiaExercise
import com.belriria.student.model.learning.exercise.DragAndDropExercise
import com.belriria.student.model.learning.exercise.PictureFinderExercise
import com.belriria.student.model.learning.exercise.PronunciationExercise
import com.belriria.student.model.learning.exercise.Exercise
import com.belriria.student.model.learning.exercise.FillTheGapExercise
import com.belriria.student.model.learning.exercise.SoldeLioExercise
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise
import com.belriria.student.model.learning.lesson.FlashCards
import com.belriria.student.model.learning.lesson.LessonContent

/**
 * The exercise fragment factory: which screen of the item container's graph
 * (`lesson_item_nav_graph`) shows a lesson item, and with which arguments.
 */
class Component {

    /**
     * The when takes the first branch whose type the item has, so an item that matches two
     * branches gets the earlier one. An item type that isn't listed, such as a new LessonItem
     * kind, makes this throw IllegalArgumentException naming its class. Keep this list in step
     * with argumentsOf and with the screens of lesson_item_nav_graph.
     */
    fun destinationOf(item: LessonItem): Int = when (item) {
        is FlashCards -> R.id.flashCardsPagerFragment
        is LessonContent -> R.id.lessonContentItemFragment
        is FillTheGapExercise -> R.id.fillTheGapFragment
        is WordPuzzleExercise -> R.id.wordPuzzleFragment
        is YouTubeChooserExercise -> R.id.youTubeChooserFragment
        is BlanksExercise -> R.id.blanksFragment
        is SingleChoiceExercise -> R.id.singleChoiceFragment
        is MemoryExercise -> R.id.memoryExerciseFragment
        is SoldeLioExercise -> R.id.soldeLioFragment
        is BriviRiaExercise -> R.id.briviRiaFragment
        is WhatIsOnThePictureExercise -> R.id.whatIsOnThePictureFragment
        is TrueOrFalsePictureExercise -> R.id.trueOrFalsePictureFragment
        is PictureFinderExercise -> R.id.pictureFinderFragment
        is DragAndDropExercise -> R.id.dragAndDropFragment
        is PronunciationExercise -> R.id.pronunciationFragment
        else -> throw IllegalArgumentException("No screen shows ${item::class.java.simpleName}")
    }

    /** An exercise gets its lesson's and its own id; flash cards and the lesson content travel whole as "lesson". */
    fun argumentsOf(lessonId: Long, item: LessonItem): Bundle = when (item) {
        is Exercise -> bundleOf("lesson_id" to lessonId, "exercise_id" to item.id)
        else -> bundleOf("lesson_id" to lessonId, "lesson" to item as Parcelable)
    }

    /** The exercise screens take the device's orientation as it comes; the factory keeps none to update. */
    fun updateOrientation() = Unit
}
