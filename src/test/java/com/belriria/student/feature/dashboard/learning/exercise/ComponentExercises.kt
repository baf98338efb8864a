/*
 * Shows an exercise fragment the way the LessonApp tests need it. The fragment sits in a bare
 * themed activity and is first only created, so the lesson can be opened through its shared view
 * model. It is resumed once the lesson has produced its actions. Unlike AppExerciseScreens.show it
 * signs nobody in, so callers call app.signIn first.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.lesson.LessonSharedViewModelImpl
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import lesson.LessonApp.Companion.waitUntil
import org.robolectric.Robolectric

/**
 * Shows [fragment] for exercise [exerciseId] of lesson [lessonId], injected by the app's own component
 * (`LessonApp`): attached first, so that its lesson view model opens the lesson, then shown.
 */
fun <F : BaseExerciseFragment> showFromComponent(fragment: F, lessonId: Long, type: LessonType, exerciseId: Long): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.setTheme(R.style.Theme_Belriria)
    fragment.arguments = ExerciseArgs(lessonId, exerciseId).toBundle()
    val fragments = activity.supportFragmentManager
    // Capping the lifecycle at CREATED attaches and injects the fragment but builds no view yet.
    fragments.beginTransaction().add(android.R.id.content, fragment).setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
    val shared = fragment.sharedViewModel as LessonSharedViewModelImpl
    shared.openLesson(LessonArguments(lessonId = lessonId, lessonType = type))
    // This waitUntil is LessonApp's, brought in by the explicit import.
    waitUntil { shared.actions.value != null }
    // Raising the cap to RESUMED now creates the view with the lesson already open.
    fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
    return fragment
}
