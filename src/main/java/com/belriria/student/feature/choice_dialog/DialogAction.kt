package com.belriria.student.feature.choice_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when expression over actions must handle every subtype. Payload-free cases are data
 * objects, which gives them value-style equality and readable toString.
 */
sealed class DialogAction : Parcelable {

    @Parcelize
    data class SendResult(val choice: Choice) : DialogAction()
    @Parcelize
    data class SendResultAndDismiss(val choice: Choice) : DialogAction()
    /** Closes the sheet and hands [choiceId] back under CHOICE_ID_REQUEST_KEY. */
    @Parcelize
    data class SendChoiceIdAndDismiss(val choiceId: String) : DialogAction()
    @Parcelize
    data object Dismiss : DialogAction()
    @Parcelize
    data object Logout : DialogAction()
    @Parcelize
    data object RestartApplication : DialogAction()
    @Parcelize
    data object NavigateToAppNotificationSettings : DialogAction()
    @Parcelize
    data object ClearCacheAndDismiss : DialogAction()
    @Parcelize
    data class NavigateToWebView(val url: String) : DialogAction()
    @Parcelize
    data class NavigateToGoogleSettingsAndDismiss(val srServicePackageName: String) : DialogAction()
    @Parcelize
    data class DownloadMissingSrServiceAndDismiss(val srServicePackageName: String) : DialogAction()

    /** The dialog's view model deletes the account, then logs out. */
    @Parcelize
    data object DeleteUser : DialogAction()

    /** The dialog's view model sets the user's consents, then closes. */
    @Parcelize
    data class UpdateConsent(val isAccepted: Boolean) : DialogAction()
}
