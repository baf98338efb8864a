package com.belriria.student.feature.dashboard.learning.exercise

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import api.ExerciseApi
import app.lesson.LessonSharedViewModelImpl
import base.ScreenTestApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import exercise.ExerciseRepositoryImpl
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import lesson.LessonScreens
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub
import vibration.VibrationHelper
import app.animation.ActivityTracker
import androidx.lifecycle.Lifecycle
import base.ComponentTestApp
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.di.WordPuzzleModule
import app.di.WordPuzzleModule_ProvideViewModelFactory
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import com.bumptech.glide.Glide
import javax.inject.Provider
import usersettings.LessonIntroData
import wordpuzzle.WordPuzzleViewModelImpl_Factory
import vibration.VibrationType

/**
 * The exercises as the app runs them, over the backend stand-in: each exercise screen injected from
 * the app's own component ([ComponentTestApp]), a learner signed in, the lesson opened by the
 * lesson's shared view model, and the exercise shown as the item container hands it over (its lesson
 * and exercise ids as arguments, in the lesson's activity).
 */
class AppExerciseScreens {
    val stub = (RuntimeEnvironment.getApplication() as ComponentTestApp).stub
    lateinit var shared: LessonSharedViewModelImpl

    /** Opens lesson [lessonId] and shows its exercise [exerciseId] in [fragment]. */
    fun <F : BaseExerciseFragment> show(fragment: F, lessonId: Long, type: LessonType, exerciseId: Long): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Belriria)
        fragment.arguments = ExerciseArgs(lessonId, exerciseId).toBundle()
        // Injected as it attaches; its view comes once the lesson is open.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        shared = fragment.sharedViewModel as LessonSharedViewModelImpl
        val users = shared.userRepository
        val signIn = CoroutineScope(Dispatchers.IO).launch {
            users.login(
                rememberMe = true, email = "eve@example.com", authToken = "google-id-token-eve",
                provider = AuthenticationProvider.GOOGLE, androidId = "device-7", languageCode = "hu", trial = false,
                freeAccount = false, neptuns = false, googleAccount = true, loginHint = null
            ).first()
            users.setLanguagePair(TargetLanguage(LanguageRes.EN, emptyList(), true), SourceLanguage(LanguageRes.HU)).first()
        }
        waitUntil { signIn.isCompleted }
        shared.openLesson(LessonArguments(lessonId = lessonId, lessonType = type))
        waitUntil { shared.actions.value != null }
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        return fragment
    }

    fun close() = ComponentTestApp.giveBackTheHost()
}

/** The word puzzle's exercises for the lesson screens, with their injectors registered by hand. */
class ExerciseScreens(folder: File) {
    val stub: BackendStub = BackendStub(0).start()
    val lesson = LessonScreens(stub, folder)
    val testApp get() = RuntimeEnvironment.getApplication() as ScreenTestApp
    val exercises = ExerciseRepositoryImpl(lesson.app.retrofit.create(ExerciseApi::class.java))
    val io = Dispatchers.IO
    val vibrations = mutableListOf<VibrationType>()
    val vibrator = object : VibrationHelper {
        override fun vibrate(type: VibrationType) {
            vibrations += type
        }
    }

    init {
        lesson.signIn(LanguageRes.EN, LessonIntroData.GRAMMAR_LESSON_INTRO_SHOWN, LessonIntroData.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN)
    }

    /** Injects the word puzzle as its subcomponent would. */
    fun registerWordPuzzle() {
        testApp.inject(WordPuzzleFragment::class.java) { fragment ->
            fragment.androidInjector = testApp.dispatchingInjector()
            fragment.viewModel = WordPuzzleModule_ProvideViewModelFactory.provideViewModel(
                WordPuzzleModule(), fragment,
                WordPuzzleViewModelImpl_Factory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { exercises }, Provider { io }, Provider { vibrator }
                )
            )
            fragment.sharedViewModel = WordPuzzleModule_ProvideViewModelFactory.provideLessonSharedViewModel(
                WordPuzzleModule(), fragment, lesson.sharedViewModelFactory
            )
            fragment.requestManager = Glide.with(fragment)
            fragment.animationRunner = ActivityTracker()
        }
    }

    fun close() {
        lesson.close()
        stub.stop()
    }
}

/** Runs the main looper until [done] holds: the stand-in answers on other threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "The screen did not get there" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

/** The rows of this list once it shows [count] of them. */
fun RecyclerView.rows(count: Int): List<View> {
    waitUntil { childCount == count }
    return (0 until childCount).map { getChildAt(it) }
}

/** Taps the exercise's check button, once the answer can be checked. */
fun BaseExerciseFragment.check() {
    val check = requireView().findViewById<View>(R.id.exercise_check)
    waitUntil { check.isEnabled }
    check.performClick()
}

/** The text of an answer card. */
fun View.text(): String = ((this as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString()

/** The view under this one that shows [text], once there is one. */
fun View.findText(text: String): View {
    fun View.find(): View? = when {
        this is android.widget.TextView && this.text.toString().equals(text, ignoreCase = true) -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
        else -> null
    }
    var found: View? = null
    waitUntil { find().also { found = it } != null }
    return found!!
}

/** Waits until the exercise's evaluation has succeeded, after which the check button is gone; true if right. */
fun BaseExerciseFragment.waitForVerdict(): Boolean {
    val check = requireView().findViewById<View>(R.id.exercise_check)
    waitUntil { exerciseViewModel.evaluation.value is resource.Resource.Success && check.visibility == View.GONE }
    return (exerciseViewModel.evaluation.value as resource.Resource.Success).data.isCorrect
}
