/*
 * Drives a flash card for one expression. The first expression handed in goes to the expression
 * view model, and that model's expression flow plus the favourite flag yields the card model,
 * which in turn drives the like tooltip. Audio calls go to the audio player view model. An id
 * selected by the parent either plays the card's audio or closes the card.
 */
package flashcard

import channel.ActionChannel
import channel.actionChannel
import androidx.lifecycle.viewModelScope
import app.settings.flows.AppSettingsRepository
import app.translation.TranslationItem
import audio.AudioPlayer
import audio.AudioPlayerViewModel
import audio.SlowAudioPlaybackStrategy
import base.BaseViewModel
import com.belriria.student.model.learning.expression.Expression
import app.expression.ExpressionViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import crashlytics.CrashlyticsLogger
import user.UserRepository
import usersettings.LessonIntroData
import usersettings.UserSettingsRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.take

class FlashCardViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val audioPlayerViewModel: AudioPlayerViewModel,
    private val expressionViewModel: ExpressionViewModel,
    private val appSettingsRepository: AppSettingsRepository,
    private val slowAudioPlaybackStrategy: SlowAudioPlaybackStrategy,
    private val userSettingsRepository: UserSettingsRepository,
    private val audioPlayer: AudioPlayer
) : BaseViewModel(crashlytics, userRepository), FlashCardViewModel,
    AudioPlayerViewModel by audioPlayerViewModel, ExpressionViewModel by expressionViewModel {

    private val _expression = MutableStateFlow<Expression?>(null)
    /**
     * Only the first non-null expression passes, and the init block forwards it once, so later
     * setFlashCardExpression calls change _expression without reaching the expression view model.
     */
    private val firstExpression: Flow<Expression> = _expression.filterNotNull().take(1)
    private val _showFavouriteButton = MutableStateFlow<Boolean?>(null)
    override val actions: ActionChannel<FlashCardAction> = actionChannel()

    private val _translation = MutableStateFlow<TranslationItem?>(null)
    override val translation: StateFlow<TranslationItem?> = _translation.asStateFlow()

    /**
     * As a StateFlow it drops a value equal to the current one, so selecting id 7 twice in a row
     * reaches the init collector only once.
     */
    private val currentExpressionIdInParent = MutableStateFlow<Long?>(null)

    /**
     * Stays null until the expression view model has an expression and a favourite flag has been
     * set. The example sentence, translation and play button are always on, and an expression
     * click closes the card.
     */
    override val flashCardModel: StateFlow<FlashCardModel?> =
        expressionViewModel.expression.filterNotNull().combine(_showFavouriteButton
            .filterNotNull()) { expression, showFavouriteButton ->
            FlashCardModel(
                expression, showFavouriteButton, true, true, true, { closeFlashCard() })
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        audioPlayerViewModel.setAudioPlayer(audioPlayer)
        slowAudioPlaybackStrategy.attach(viewModelScope, audioPlayerViewModel)

        // Plays the audio when the selected id matches the shown expression, otherwise sends the close action.
        viewModelScope.launch {
            // Waits for the first shown expression before comparing. If id 8 is selected while
            // expression 7 is shown, the card closes. If id 7 is selected, playAudio runs, with
            // shouldPlay false when silent mode is on.
            currentExpressionIdInParent.filterNotNull().collect { id ->
                val expression = this@FlashCardViewModelImpl.expression.filterNotNull().first()
                if (expression.id == id) {
                    val shouldPlay = !appSettingsRepository.observeSilentModeEnabled().first()
                    playAudio(expression.audio, shouldPlay)
                } else actions.send(FlashCardAction.Close)
            }
        }

        viewModelScope.launch {
            firstExpression.collect { expressionViewModel.setExpression(it) }
        }
    }

    /**
     * Builds a new flow on each call that always holds false.
     */
    override fun getShowSeekbarForPlayer(): StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    override fun startPlayback() {
        audioPlayerViewModel.startPlayback()
    }

    override fun pausePlayback() {
        audioPlayerViewModel.pausePlayback()
    }

    override fun stopPlayback() {
        audioPlayerViewModel.stopPlayback()
    }

    override fun seekTo(position: Int) {
        audioPlayerViewModel.seekTo(position)
    }

    /**
     * Waits for a non-null expression, then plays its audio through the slow playback strategy
     * instead of calling the player view model directly.
     */
    override fun onPlaybackButtonClicked() {
        viewModelScope.launch {
            slowAudioPlaybackStrategy.play(expression.filterNotNull().first().audio)
        }
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        audioPlayerViewModel.setPlaybackEnabled(enabled)
    }

    override fun selectExpression(expressionId: Long, shouldPlay: Boolean) {
        // Set before the load is launched, so the init collector compares this id against the
        // shown expression without waiting for that load.
        currentExpressionIdInParent.value = expressionId
        viewModelScope.launch {
            loadSelectedExpression(shouldPlay, expressionId, this@FlashCardViewModelImpl)
        }
    }

    override fun setSlowPlayback(slow: Boolean) {
        audioPlayerViewModel.setSlowPlayback(slow)
    }

    override fun refreshExpression() {
        expressionViewModel.refreshExpression()
    }

    override fun refreshFlashCard() {
        viewModelScope.launch {
            refreshFlashCardData(this@FlashCardViewModelImpl)
        }
    }

    override fun setFlashCardExpression(expression: Expression, showFavouriteButton: Boolean) {
        _expression.value = expression
        _showFavouriteButton.value = showFavouriteButton
    }

    override fun closeFlashCard() {
        actions.send(FlashCardAction.Close)
    }

    /**
     * Declared after flashCardModel because properties initialise in order. It is false until a
     * card model exists, then true only when the card has a favourite button and the tooltip
     * setting is not yet stored.
     */
    override val showLikeTooltip: StateFlow<Boolean> = flashCardModel.filterNotNull()
        .combine(userSettingsRepository.observe(LessonIntroData.FLASH_CARD_LIKE_TOOLTIP_SHOWN, false)) { model, shown ->
            model.showFavouriteButton && !shown
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override fun onCardTouched() {
        // Skips the write once the tooltip is hidden. On failure the retry calls this method
        // again, so the check runs first. Once the setting is stored, the observed value turns the
        // tooltip off.
        if (!showLikeTooltip.value) return
        processErrors(userSettingsRepository.update(mapOf(LessonIntroData.FLASH_CARD_LIKE_TOOLTIP_SHOWN to true))) {
            retry("updateFlashCardLikeTooltipShownUserSetting") { onCardTouched() }
        }.launchIn(viewModelScope)
    }

}
