package com.belriria.student.feature.choice_dialog

/**
 * Sealed, so a when expression over actions must handle every subtype. Payload-free cases are data
 * objects, which gives them value-style equality and readable toString.
 */
sealed class DialogAction {

    data class SendResult(val choice: Choice) : DialogAction()
    data class SendResultAndDismiss(val choice: Choice) : DialogAction()
    data object Dismiss : DialogAction()
    data object Logout : DialogAction()
    data object RestartApplication : DialogAction()
    data object NavigateToAppNotificationSettings : DialogAction()
    data object ClearCacheAndDismiss : DialogAction()
    data class NavigateToWebView(val url: String) : DialogAction()
    data class NavigateToGoogleSettingsAndDismiss(val srServicePackageName: String) : DialogAction()
    data class DownloadMissingSrServiceAndDismiss(val srServicePackageName: String) : DialogAction()
}
