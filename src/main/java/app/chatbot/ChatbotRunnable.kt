/*
 * Packs two deferred actions into one Runnable, chosen by kind. Kind 0 asks the fragment's
 * animation runner to animate the layout with a request built from that layout and the message
 * item. Any other kind passes the login handler, the request and the bundle to a static method on
 * the handler class.
 */
package app.chatbot

import android.os.Bundle
import android.widget.FrameLayout
import app.animation.AnimationRequest
import app.classroom.join.ClassroomJoinInvoker
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class ChatbotRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val fragment = first as ChatbotFragment
        val animationController = fragment.animationRunner
        val layout = second as FrameLayout
        animationController.animate(
          layout,
          AnimationRequest(
            ClassroomJoinInvoker(layout, 1),
            SwitchAction(0, fragment, third as ChatbotMessageItem),
          )
        )
      }
      else -> {
        // The bundle may be null and is passed on unchanged.
        val bundle = third as Bundle?
        CustomTabLoginMethodHandler.a(first as CustomTabLoginMethodHandler, second as LoginClient.Request, bundle)
      }
    }
  }
}
