package com.belriria.student.feature.dashboard.learning.exercise.common

import android.os.Bundle
import android.view.View
import app.exercise.common.ExerciseViewModel
import app.lesson.LessonViewModel
import base.BaseViewModel
import com.belriria.student.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.learning.exercise.Exercise
import coroutines.launchOnViewLifecycle
import kotlinx.coroutines.flow.combine
import resource.Resource

/**
 * An exercise inside the lesson's item container: it takes its exercise from the lesson, lets the
 * learner check the answer once it is filled in, tells the lesson the verdict, and continues with
 * the lesson's next item. A failed evaluation shows its error with a retry.
 */
abstract class BaseExerciseFragment : BaseFragment() {
    abstract val exerciseId: Long
    abstract val lessonId: Long
    abstract val sharedViewModel: LessonViewModel
    abstract val exerciseViewModel: ExerciseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = exerciseViewModel
        (model as? BaseViewModel)?.let { observeBaseEvents(it.baseActions) }
        launchOnViewLifecycle {
            model.setArguments(lessonId, sharedViewModel.getExerciseById(exerciseId) as? Exercise)
            model.onExerciseIdChanged(exerciseId)
        }
        launchOnViewLifecycle { model.exerciseIdIfFilled.collect(sharedViewModel::setPendingExerciseId) }

        val check = view.findViewById<View>(R.id.exercise_check)
        val next = view.findViewById<View>(R.id.exercise_continue)
        check.setOnClickListener { model.onEvaluationRequested() }
        next.setOnClickListener { sharedViewModel.completeExercise() }
        launchOnViewLifecycle {
            combine(model.showCheckButton, model.exerciseIdIfFilled, model.evaluation) { show, filled, evaluation ->
                check.visibility = if (show) View.VISIBLE else View.GONE
                next.visibility = if (evaluation is Resource.Success) View.VISIBLE else View.GONE
                check.isEnabled = filled != null && evaluation !is Resource.Loading
            }.collect {}
        }
        launchOnViewLifecycle {
            model.evaluation.collect { evaluation ->
                if (evaluation is Resource.Success) sharedViewModel.setExerciseCompleted(exerciseId, evaluation.data.isCorrect)
            }
        }
    }
}
