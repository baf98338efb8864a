package com.belriria.student.feature.choice_dialog

import app.choicedialog.LoadingState
import kotlin.coroutines.Continuation

/** Tries the consent update of [presenter] again, with the same [enabled] and [callback] loading state. */
class UpdateConsentSettingsLambda(
    private val presenter: ChoiceDialogViewModel,
    private val enabled: Boolean,
    private val callback: LoadingState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        presenter.updateConsentUserSettings(enabled, callback)
    }
}
