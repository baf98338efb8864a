package com.belriria.student.feature.choice_dialog

/** A choice dialog to show: what it asks ([type]). */
data class ChoiceDialogRequest(val type: ChoiceType)
