package com.belriria.student.feature.dashboard.learning.exercise.blanks

import actions.ActionsProvider
import app.exercise.common.ExerciseViewModel
import audio.AudioPlayerViewModel
import com.belriria.student.model.learning.exercise.Audio
import feature.userinput.TextInputViewModelContract
import keyboard.KeyboardState
import kotlinx.coroutines.flow.StateFlow

/** What the blanks screen needs of its view model: the text with its gaps and the answer input. */
interface BlanksViewModelContract : ExerciseViewModel, AudioPlayerViewModel, TextInputViewModelContract, ActionsProvider<BlanksAction> {
    /** The exercise's text, each gap showing the answer given for it. */
    fun getSolvingFieldText(): StateFlow<CharSequence?>

    /** The gap the input writes into, null while none is chosen. */
    fun getActiveGapIndex(): StateFlow<Long?>

    suspend fun getCurrentAudio(): Audio?

    fun onKeyboardVisibilityChanged(keyboardState: KeyboardState)

    fun selectGap(index: Int)

    /** Puts the input's text into the active gap. */
    fun onSubmitButtonClicked()
}
