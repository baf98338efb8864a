package com.belriria.student.feature.dashboard.learning.chatbot.language_correction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answer of the chatbot's language-correction sheet to the chat, a fragment result under "LANGUAGE_CORRECTION":
 * the learner's message as it is written correctly.
 */
@Parcelize
class LanguageCorrectionResult(val correctedText: String) : Parcelable
