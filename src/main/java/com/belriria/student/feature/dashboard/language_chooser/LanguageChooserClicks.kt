package com.belriria.student.feature.dashboard.language_chooser

import app.languagechooser.LanguageChooserViewModel
import items.CourseTypeItem
import items.LanguageItem

/** A tap on a choice of the language chooser picks it. */
class LanguageBindingLambda(private val viewModel: LanguageChooserViewModel, private val listItem: LanguageItem) : () -> Unit {
    override fun invoke() = viewModel.selectLanguage(listItem)
}

/** A tap on the chooser's button goes on with the choice. */
class CourseTypeItemBindingLambda(private val viewModel: LanguageChooserViewModel, listItem: CourseTypeItem) : () -> Unit {
    override fun invoke() = viewModel.onNextButtonClicked()
}
