package toast

import android.app.Application

/** Shows messages as toasts over [application]. */
class ToastManagerImpl(
    private val application: Application,
) : MessageDispatcher
