package app.expressionitem

import androidx.lifecycle.viewModelScope
import app.expression.ExpressionViewModel
import audio.AudioPlayerViewModel
import audio.SlowAudioPlaybackStrategy
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import expressionitem.ExpressionItemViewModel
import user.UserRepository

/**
 * The expression screen: the expression loaded by its id, its star, and its audio, which the play
 * button plays, and slowly when pressed again right after.
 */
class ExpressionItemViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val expressionViewModel: ExpressionViewModel,
    private val audioPlayerViewModel: AudioPlayerViewModel,
    private val slowAudioPlaybackStrategy: SlowAudioPlaybackStrategy,
) : BaseViewModel(crashlytics, userRepository), ExpressionItemViewModel,
    ExpressionViewModel by expressionViewModel, AudioPlayerViewModel by audioPlayerViewModel {

    init {
        slowAudioPlaybackStrategy.attach(viewModelScope, audioPlayerViewModel)
    }

    override fun init(expressionId: Long) {
        expressionViewModel.loadExpression(expressionId, showAnimation = true)
    }

    override fun onPlaybackButtonClicked() {
        expression.value?.let { slowAudioPlaybackStrategy.play(it.audio) }
    }

    override fun onStopCoroutine() {
        audioPlayerViewModel.stopPlayback()
    }
}
