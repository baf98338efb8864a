/*
 * Packs five one-argument callbacks into one function object. kind picks the branch, first and
 * second hold the values that branch casts back to its own types, and value is the argument the
 * caller passes. Kinds 0, 1 and 2 return Unit, kind 3 returns a modified copy of lesson flow
 * arguments, and every other kind launches the sales info fetch. A kind paired with values of the
 * wrong types fails with ClassCastException at the first cast.
 */
package app.chatbot

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.net.Uri
import android.text.style.URLSpan
import android.view.View
import android.view.animation.OvershootInterpolator
import app.animation.SuspendedAnimationRunnerImpl
import login.AuthViewModel
import app.auth.VerifyNeptunTokenBlock
import app.lesson.LessonFlow
import app.sales.FetchSalesInfoBlock
import app.sales.SalesViewModel
import base.BaseViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.user.User
import java.util.Locale

class ChatbotLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        // The link text is cast only to check its type; the URL handed to the view model comes
        // from the span, with percent escapes decoded.
        value as String
        val viewModel = (first as ChatbotFragment).viewModel
        val url: String = Uri.decode((second as URLSpan).url)
        viewModel.onLinkClicked(url)
        return Unit
      }
      2 -> {
        (value as BaseViewModel.EventChannelListener).launch(
          "startNeptunTokenVerification",
          VerifyNeptunTokenBlock(first as AuthViewModel, second as String, null)
        )
        return Unit
      }
      // Fades and shrinks the view to nothing: alpha, scaleX and scaleY all run from 1 to 0
      // together, and only the two scale animators overshoot.
      1 -> {
        val listener = value as AnimatorListenerAdapter
        val view = first as View
        val context = view.context
        val animatorSet = AnimatorSet()
        val interpolator = OvershootInterpolator()
        // The runner is cast only to check its type; the animator helpers are called on the class
        // itself.
        second as SuspendedAnimationRunnerImpl
        val fadeAnimator = SuspendedAnimationRunnerImpl.fadeAlphaAnimator(view, 1.0F, 0.0F)
        val scaleXAnimator = SuspendedAnimationRunnerImpl.scaleXAnimator(view, 1.0F, 0.0F)
        scaleXAnimator.interpolator = interpolator
        val scaleYAnimator = SuspendedAnimationRunnerImpl.scaleYAnimator(view, 1.0F, 0.0F)
        scaleYAnimator.interpolator = interpolator
        animatorSet.playTogether(fadeAnimator, scaleXAnimator, scaleYAnimator)
        // The listener is attached before start, so it receives the set's start and end callbacks.
        animatorSet.addListener(listener)
        // Duration is read from an integer resource through the view's context and used in
        // milliseconds.
        animatorSet.duration = context.resources.getInteger(2131427411).toLong()
        animatorSet.start()
        return Unit
      }
      3 -> {
        val arguments = value as LessonFlow.Arguments
        val lesson = first as Lesson
        val id = lesson.id
        // Locale.ROOT keeps upper-casing independent of the device language, so "it" becomes "IT"
        // and never gets a Turkish dotted capital I.
        val locale = Locale.ROOT
        val targetLanguage = lesson.targetLanguage.code.uppercase(locale)
        val user = second as User
        // A user with no source language gets an empty string, not null.
        val sourceLanguage = user.sourceLanguage?.code?.uppercase(locale) ?: ""
        // Placement tests get level -1 in place of the user's current level; every other lesson
        // type passes currentLevel through unchanged.
        return arguments.copy(
          id,
          targetLanguage,
          sourceLanguage,
          if (lesson.type == LessonType.PLACEMENT_TEST) -1 else user.currentLevel,
          lesson.type
        )
      }
      else -> {
        (value as BaseViewModel.EventChannelListener).launch(
          "fetchSalesInfo",
          FetchSalesInfoBlock(first as SalesViewModel, second as SalesPosition, null)
        )
        return Unit
      }
    }
  }
}
