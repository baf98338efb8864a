package com.belriria.student.feature.onboarding.onboarding_item

import base.BaseView
import channel.ActionChannel
import com.belriria.student.feature.choice_dialog.Choice
import kotlinx.coroutines.flow.StateFlow
import selection.Selection

/** What a step of the language picker needs of its view model. */
interface OnboardingItemViewModel : BaseView {
    val actions: ActionChannel<OnboardingItemAction>
    val selectedItem: StateFlow<Selection?>
    val isLoading: StateFlow<Boolean>
    val items: StateFlow<List<ListItem>>

    fun onContinueButtonClicked()

    /** The learner kept or changed the language they learn in. */
    fun onChangeOrKeepSourceLanguageChoice(choice: Choice)

    fun onItemClicked(item: ListItem)

    fun setStep(argument: OnboardingItemStep)
}
