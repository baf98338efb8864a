package com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission

import base.BaseView

/** The sheet that asks for the microphone before the chat's voice answer. */
interface MicrophonePermissionViewModel : BaseView {
    /** The learner [granted] the microphone or refused it. */
    fun onPermissionResult(granted: Boolean)
}
