/*
 * Packs three callbacks into one Function1 that returns Any?, with kind fixed by the constructor.
 * Kind 0 sets a listener group and launches the named progress load with an error handler that
 * reloads the same ids. Kind 1 is an animation-end action that restarts a fade-and-grow animation
 * on the stored view. Kind 2 builds lesson info from a Lesson and a User and returns the builder's
 * result, while kinds 0 and 1 return Unit.
 */
package app.dashboard.learn

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import app.animation.AnimationInterpolator
import app.animation.SuspendedAnimationRunnerImpl
import base.BaseViewModel.EventChannelListener
import app.lesson.info.LessonInfoBuilder
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.user.User

// Several lambdas merged into one class; kind selects which body runs.
class LearnLambda : Function1<Any?, Any?> {

    constructor(
        `$receiver`: LearnViewModelImpl,
        `$lessonIds`: ArrayList<Long>,
    ) {
        this.kind = 0
        this.receiver = `$receiver`
        this.payload = `$lessonIds`
    }

    constructor(
        `$this_scale`: View,
        listener: SuspendedAnimationRunnerImpl,
    ) {
        this.kind = 1
        this.receiver = `$this_scale`
        this.payload = listener
    }

    constructor(`$currentLevelInfo`: Lesson, `$user`: User) {
        this.kind = 2
        this.receiver = `$currentLevelInfo`
        this.payload = `$user`
    }

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return handle0(p1 as EventChannelListener)
            }

            1 -> {
                return handle1(p1 as AnimatorListenerAdapter)
            }

            2 -> {
                return handle2(p1 as LessonInfoBuilder)
            }

        }
        error("Unreachable")
    }

    private fun handle0(`$this$group`: EventChannelListener): Unit {
        // The group name is set on the listener before the named progress job is launched.
        `$this$group`.setGroup("learnFragmentGroup")
        // On any Throwable, the handler calls loadLessonsProgress again with the same id list.
        `$this$group`.launchNamed("getProgressByLessonIds", ProgressLoadErrorHandler((receiver as LearnViewModelImpl), (payload as ArrayList<Long>)))
    }

    /**
     * The given listener is added to the new set, so its end callback fires again each time this
     * set finishes.
     */
    private fun handle1(`$this$doOnEnd`: AnimatorListenerAdapter): Unit {
        (receiver as View).animate()
            ?.cancel()
        // Any animation still running on the view is cancelled before the new set starts, so the
        // two do not fight over the same properties.
        val context: Context = (receiver as View).context
        AnimatorSet()
            .also {
            val interpolator = AnimationInterpolator()
            // Go by the methods called: this animator fades alpha from 0 to 1, and the next two
            // scale X and then Y from 0.4 to 1.
            val scaleXAnimator = (payload as SuspendedAnimationRunnerImpl).fadeAlphaAnimator(receiver as View, 0f, 1f)
            // One interpolator instance is shared by all three animators.
            scaleXAnimator.interpolator = interpolator
            val scaleYAnimator = (payload as SuspendedAnimationRunnerImpl).scaleXAnimator(receiver as View, 0.4f, 1f)
            scaleYAnimator.interpolator = interpolator
            val scaleAnimator = (payload as SuspendedAnimationRunnerImpl).scaleYAnimator(receiver as View, 0.4f, 1f)
            scaleAnimator.interpolator = interpolator
            it.playTogether(scaleXAnimator, scaleYAnimator, scaleAnimator)
            it.addListener(`$this$doOnEnd`)
            // The length comes from an integer resource and is set on the set, so it applies to
            // all three children.
            it.duration = context.resources.getInteger(2131427341).toLong()
            it.start()
        }
    }

    private fun handle2(state: LessonInfoBuilder): Any? {
        // The id may be null and is passed through unchanged.
        val lessonId: Long? = (receiver as Lesson).id
        val targetLanguage: String = (receiver as Lesson).targetLanguage.code.uppercase()
        // Language codes are uppercased, so a code of de becomes DE, and a missing source language
        // becomes an empty string. A placement test passes -1 as the level; any other lesson type
        // passes the user's current level.
        return LessonInfoBuilder.create(state, lessonId, targetLanguage, (payload as User).sourceLanguage?.code?.uppercase() ?: "", if ((receiver as Lesson).type == LessonType.PLACEMENT_TEST) -1 else (payload as User).currentLevel, (receiver as Lesson).type)
    }

    private val kind: Int

    private val receiver: Any?

    private val payload: Any?
}
