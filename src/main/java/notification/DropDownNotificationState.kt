/*
 * A drop-down notification is either shown or hidden.
 */
package notification

sealed interface DropDownNotificationState {
    data object Shown : DropDownNotificationState
    data object Hidden : DropDownNotificationState
}
