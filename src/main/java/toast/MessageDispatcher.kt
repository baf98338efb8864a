package toast

/** Shows short messages to the user; bound to ToastManagerImpl. */
interface MessageDispatcher {
    fun showMessage(message: String)
}
