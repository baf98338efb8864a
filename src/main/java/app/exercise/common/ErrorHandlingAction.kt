/*
 * Sets up a BaseViewModel's event channel listener according to kind, choosing the start action,
 * the named event handlers and the completion action it registers. target and payload are cast to
 * the types each kind expects, so a mismatched pair throws ClassCastException when invoked. Kind 0
 * serves exercise view models: an error starts a loading emission, onEvaluationRequested events go
 * to ReportEvaluationErrorAction, and completion refreshes user progress.
 */
package app.exercise.common

import android.app.Activity
import app.userprogress.UserProgressRepository
import base.BaseViewModel
import com.belriria.student.model.learning.exercise.Exercise
import evaluation.Evaluation
import login.AuthActions
import login.AuthViewModel
import product.ProductActions
import product.ProductVerifier
import purchase.ProductReceipt
import audio.AudioPlayer
import sound.AudioSource
import sound.PlaySoundAction

class ErrorHandlingAction(
    val target: BaseViewModel,
    val payload: Any?,
    val kind: Int
) : Function1<BaseViewModel.EventChannelListener, Unit> {

    // Each kind configures the event handling of a different view model.
    override fun invoke(listener: BaseViewModel.EventChannelListener) {
        // Any kind other than 0, 1 or 2 falls through to the sound-playback branch.
        when (kind) {
            0 -> {
                listener.onStart(::emitLoadingState)
                listener.onEvent(
                    "onEvaluationRequested",
                    ReportEvaluationErrorAction(target as BaseExerciseViewModel<Exercise, Evaluation>)::invoke
                )
                // Kind 0 accepts a null payload; the exercises' processErrors always passes null here.
                listener.onCompletion(
                    RefreshUserProgressAction(payload as UserProgressRepository?, 0)
                )
            }

            1 -> {
                // This bare cast fails at once if target is not an AuthViewModel, and it
                // smart-casts target for both calls below.
                target as AuthViewModel
                listener.onStart(AuthActions.PrepareAuth(target))
                listener.onEvent(
                    "onGoogleLoginStarted",
                    AuthActions.GoogleLoginStarted(target, payload as Activity)
                )
            }

            2 -> listener.onEvent(
                "verifyProduct",
                ProductActions.VerifyProductAction(
                    target as ProductVerifier,
                    payload as ProductReceipt
                )
            )

            else -> listener.onEvent(
                "onPlaySoundButtonClicked",
                PlaySoundAction(target as AudioPlayer, payload as AudioSource)
            )
        }
    }
}
