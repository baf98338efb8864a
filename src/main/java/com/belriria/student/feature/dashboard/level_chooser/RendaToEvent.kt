package com.belriria.student.feature.dashboard.level_chooser

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.user.LevelNameDetails

/** What the level chooser asks of its screen. */
sealed class RendaToEvent {
    /** Start the lesson, the placement test. */
    data class StartLesson(val lessonArguments: LessonArguments) : RendaToEvent()

    /** The level picked to practise. */
    data class OpenLevel(val levelDetails: LevelNameDetails) : RendaToEvent()

    /** The learner's level was changed. */
    data object LevelChanged : RendaToEvent()
}
