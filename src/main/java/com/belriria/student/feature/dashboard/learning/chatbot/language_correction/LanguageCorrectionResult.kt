package com.belriria.student.feature.dashboard.learning.chatbot.language_correction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answer of the chatbot's language-correction sheet to the chat, a fragment result under "LANGUAGE_CORRECTION".
 * Its callers so far only hand it on; the language correction adds what the chat reads of it.
 */
@Parcelize
class LanguageCorrectionResult : Parcelable
