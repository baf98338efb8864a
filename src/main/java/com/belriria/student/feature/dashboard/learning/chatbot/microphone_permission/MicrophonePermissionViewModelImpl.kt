package com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission

import androidx.core.os.bundleOf
import base.BaseAction
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import user.UserRepository

/** Closes the sheet; a refusal asks the chat under it to open the app's settings, where the microphone is switched on. */
class MicrophonePermissionViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository
) : BaseViewModel(crashlytics, userRepository), MicrophonePermissionViewModel {

    override fun onPermissionResult(granted: Boolean) {
        if (!granted) {
            baseActions.send(BaseAction.SetResult(REQUEST_KEY, bundleOf(BUNDLE_KEY to RESULT_OPEN_SETTINGS)))
        }
        baseActions.send(BaseAction.NavigateBack)
    }

    companion object {
        const val REQUEST_KEY = "MicrophonePermissionDialogFragmentRequestKey"
        const val BUNDLE_KEY = "MicrophonePermissionDialogFragmentBundleKey"
        const val RESULT_OPEN_SETTINGS = "MicrophonePermissionDialogFragmentResult"
    }
}
