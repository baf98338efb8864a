/*
 * Tracks the selected exercise type as a list of every type with a flag. It starts with none
 * selected. Each selection rebuilds the whole list so that only the chosen type is flagged; for
 * example, choosing a second type clears the first.
 */
package com.belriria.student.feature.debug.lessons

import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import exercise.ExerciseType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import user.UserRepository

class DebugLessonsViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), DebugLessonsViewModel {

    override val exerciseTypes: MutableStateFlow<List<Pair<ExerciseType, Boolean>>> =
        MutableStateFlow(ExerciseType.entries.map { it to false })

    override fun selectExerciseType(exerciseType: ExerciseType) {
        exerciseTypes.value = ExerciseType.entries.map { it to (it == exerciseType) }
    }
}
