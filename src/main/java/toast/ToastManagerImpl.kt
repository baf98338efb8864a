/*
 * Shows each message as a short toast over the Application context, so callers need no activity.
 */
package toast

import android.app.Application
import android.widget.Toast

/** Shows messages as toasts over [application]. */
class ToastManagerImpl(
    private val application: Application,
) : MessageDispatcher {
    override fun showMessage(message: String) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }
}
