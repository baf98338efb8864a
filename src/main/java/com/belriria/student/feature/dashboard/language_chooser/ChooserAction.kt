/*
 * Lists the one-shot commands the language chooser view model emits. The fragment turns each one
 * into a self-navigation with a new chooser mode, or into an application restart.
 */
package com.belriria.student.feature.dashboard.language_chooser

import com.belriria.student.model.core.TargetLanguage

sealed class ChooserAction {
    data class NavigateToCourseChooser(val selectedTargetLanguage: TargetLanguage) : ChooserAction()
    data class NavigateToCourseTypeChooser(val selectedTargetLanguage: TargetLanguage) : ChooserAction()
    data class NavigateToSourceLanguage(
        val selectedTargetLanguage: TargetLanguage,
        val isNewLanguage: Boolean
    ) : ChooserAction()

    /**
     * Decides whether the restart passes ShowRendaTo or no action.
     */
    data class RestartApplication(val showRendaToAfterRestart: Boolean) : ChooserAction()
}
