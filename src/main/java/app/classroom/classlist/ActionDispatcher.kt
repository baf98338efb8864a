/*
 * A function object whose integer type picks its job: type 0 maps a class list item to a view type
 * number, and the other types register view model callbacks on the event channel listener passed
 * in. For those other types, target must be the view model each branch casts to.
 */
package app.classroom.classlist

import base.BaseViewModel
import app.lesson.LessonSharedViewModel
import app.purchase.PurchaseViewModel
import com.belriria.student.feature.classroom.class_list.ClassroomClassListItem
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl

class ActionDispatcher(
    val target: Any,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (type) {
        // Type 0 ignores target and maps ClassItem to 0, NoClass to 1 and NoMission to 2; with no
        // else branch this when must cover every subtype, so a new one stops compilation here.
        0 -> when (p as ClassroomClassListItem) {
            is ClassroomClassListItem.ClassItem -> 0
            ClassroomClassListItem.NoClass -> 1
            is ClassroomClassListItem.NoMission -> 2
        }
        1 -> {
            val chatbotViewModel = target as ChatbotViewModelImpl
            (p as BaseViewModel.EventChannelListener).registerNamed("startLessonTimer") {
                chatbotViewModel.startLessonTimer()
            }
            // Registration branches yield Unit rather than anything the listener returns.
            Unit
        }
        2 -> {
            val lessonViewModel = target as LessonSharedViewModel
            (p as BaseViewModel.EventChannelListener).registerNamed("pauseTimer") {
                lessonViewModel.pauseTimer()
            }
            Unit
        }
        else -> {
            // Any type other than 0, 1 or 2 lands here and registers two handlers on the same
            // listener, one unnamed and one named.
            val listener = p as BaseViewModel.EventChannelListener
            val purchaseViewModel = target as PurchaseViewModel
            listener.register { purchaseViewModel.closePurchase() }
            listener.registerNamed("onRestorePurchaseButtonClicked") {
                purchaseViewModel.onRestorePurchaseButtonClicked()
            }
            Unit
        }
    }
}
