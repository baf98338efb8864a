package com.belriria.student.feature.dashboard.learning.chatbot.language_correction

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import base.BaseAction
import base.BaseView
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import languagecorrection.LanguageCorrection
import languagecorrection.LanguageCorrectionRepository
import user.UserRepository

/** The correction of one of the learner's chat messages; the learner may take it back to the chat's input. */
class LanguageCorrectionViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val languageCorrectionRepository: LanguageCorrectionRepository
) : BaseViewModel(crashlytics, userRepository), BaseView {

    private val _correction = MutableStateFlow<LanguageCorrection?>(null)
    val correction: StateFlow<LanguageCorrection?> = _correction

    /** Corrects [text], written in [languageCode]; a failure is shown with a retry. */
    fun correctMessage(text: String, languageCode: String) {
        viewModelScope.launch {
            processErrors(flow { emit(languageCorrectionRepository.correct(text, languageCode)) }) {
                retry("correctMessage") { correctMessage(text, languageCode) }
            }.collect { _correction.value = it }
        }
    }

    /** Hands the corrected message to the chat and closes the sheet. */
    fun onUseCorrectionClicked() {
        val correction = _correction.value ?: return
        baseActions.send(
            BaseAction.SetResult(REQUEST_KEY, bundleOf(RESULT_KEY to LanguageCorrectionResult(correction.correctedText)))
        )
        baseActions.send(BaseAction.NavigateBack)
    }

    companion object {
        const val REQUEST_KEY = "LANGUAGE_CORRECTION_REQUEST_KEY"
        const val RESULT_KEY = "LANGUAGE_CORRECTION"
        const val ARG_TEXT = "text"
        const val ARG_LANGUAGE_CODE = "languageCode"
    }
}
