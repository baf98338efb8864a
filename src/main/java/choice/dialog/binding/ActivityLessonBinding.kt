package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import app.binding.visibility
import app.notification.DropdownNotification
import app.lesson.LessonViewModel
import com.belriria.student.BR
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Binding of activity_lesson. Slots: 0 the root, 1 the toolbar, 2 the dropdown notification container
 * with its title (3) and message (4); the nav host keeps its id. The container shows the value of
 * `notificationState`, which the lesson writes and the binding observes.
 */
class ActivityLessonBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x8L, 5) {
    @JvmField val toolbar = bindings[1] as MaterialToolbar
    @JvmField val dropdownNotificationContainer = bindings[2] as View
    private val notificationTitle = bindings[3] as TextView
    private val notificationMessage = bindings[4] as TextView

    // Bits: 0x1 notificationState's value, 0x2 viewModel, 0x4 notificationState, 0x8 full rebind.
    var viewModel: LessonViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.viewModel)
        }

    var notificationState: MutableStateFlow<DropdownNotification?> = MutableStateFlow(null)
        set(value) {
            field = value
            onVariableSet(0x4L, BR.notificationState)
        }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as LessonViewModel?
            BR.notificationState -> notificationState = variable as MutableStateFlow<DropdownNotification?>
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0 || fieldId != BR._all) return false
        markDirty(0x1L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, notificationState)
            val notification = notificationState.value
            notificationTitle.text = notification?.title
            notificationTitle.visibility(notification?.title != null)
            notificationMessage.text = notification?.message
        }
    }
}
