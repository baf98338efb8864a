package com.belriria.student.feature.debug.lessons

import base.BaseAction
import base.BaseView
import channel.ActionChannel
import exercise.ExerciseType
import kotlinx.coroutines.flow.StateFlow

/** The debug page of the exercise types, one of which may be selected. */
interface DebugLessonsViewModel : BaseView {
    val baseActions: ActionChannel<BaseAction>

    /** Each exercise type, with whether it is the selected one. */
    val exerciseTypes: StateFlow<List<Pair<ExerciseType, Boolean>>>

    fun selectExerciseType(exerciseType: ExerciseType)
}
