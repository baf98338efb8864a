/*
 * Runs a memory card game: taps enter a shared flow and are folded into a pair made of the
 * previous and the current position. Each full pair becomes a correct or incorrect animation on
 * both cards, along with audio. The view reports when animations start and finish. A finished
 * correct animation marks both cards as found, and when the found count equals the item count the
 * answer is sent to the repository for evaluation. Card states come from combining the exercise,
 * the selection, the running animations and the found positions, and solutions are built once
 * evaluation succeeds.
 */
package app.memory.exercise

import androidx.lifecycle.viewModelScope
import audio.AudioPlayerViewModel
import crashlytics.CrashlyticsLogger
import app.evaluation.Answer
import app.evaluation.SolutionEntry
import exercise.ExerciseRepository
import app.exercise.common.BaseExerciseViewModel
import resource.Resource
import app.settings.flows.AppSettingsRepository
import user.UserRepository
import vibration.VibrationType
import vibration.VibrationHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MemoryExerciseViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    private val audioPlayerViewModel: AudioPlayerViewModel,
    private val appSettingsRepository: AppSettingsRepository,
    private val vibrator: VibrationHelper,
) : BaseExerciseViewModel<Exercise, Answer>(crashlytics, userRepository, exerciseRepository, coroutineContext), MemoryExerciseContract {

    /**
     * Carries taps and the null reset sent after a pair resolves. The buffer of one lets tryEmit
     * hand over a value without suspending; a tap that finds the buffer full is dropped.
     */
    private val selectedCardPosition = MutableSharedFlow<Int?>(extraBufferCapacity = 1)

    private val _cardAnimationsByPosition = MutableStateFlow<Map<Int, CardAnimation>>(mutableMapOf())
    override val cardAnimationsByPosition: StateFlow<Map<Int, CardAnimation>> = _cardAnimationsByPosition.asStateFlow()

    /**
     * Positions whose correct animation has finished. Completion is detected by comparing its size
     * with the item count, so it relies on each position being added only once; the selection
     * filter helps by ignoring found cards.
     */
    private val foundCardPositions = MutableStateFlow<List<Int>>(mutableListOf())
    /**
     * Never emits anything but false.
     */
    override val showCheckButton: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    // Pair of the previous and the current selected position; found or animating cards are ignored
    private val selection = selectedCardPosition
        .filterNot { it in foundCardPositions.value }
        .filterNot { cardAnimationsByPosition.value.containsKey(it) }
        .scan(emptySelection) { lastSelection, position ->
            if (lastSelection.first == null && lastSelection.second == null) {
                // Vibrates only when the previous selection held neither position, so only a tap
                // that starts a fresh selection vibrates.
                vibrator.vibrate(VibrationType.TAP)
            }
            val lastPosition = lastSelection.second
            // With nothing selected, tapping 2 gives (null, 2), and tapping 5 then gives (2, 5), a
            // full pair. A tap after a full pair starts over as (null, x). Tapping the waiting
            // card again, or the null reset, clears the selection.
            if (position != null && lastPosition != position) {
                if (lastSelection.first == null) lastPosition to position else null to position
            } else {
                emptySelection
            }
        }
        .shareIn(
            scope = viewModelScope,
            started = sharingStarted, replay = 1,
        )

    /**
     * Recomputed whenever any input changes. Only the second position of the selection is passed,
     * which is the card waiting for its partner.
     */
    override val memoryCards: StateFlow<List<MemoryCard>> = combine(
        exercise.filterNotNull(),
        selection,
        cardAnimationsByPosition,
        foundCardPositions,
    ) { exercise, selection, animationsByPosition, foundCardPositions ->
        mapMemoryCards(exercise.memoryItems, selection.second, animationsByPosition, foundCardPositions)
    }.stateIn(
        scope = viewModelScope,
        started = sharingStarted,
        initialValue = emptyList(),
    )

    /**
     * Waits for a successful evaluation and a non-empty card list, so mapSolutions has cards to
     * look up both halves of each pair in.
     */
    override val solutionItems: StateFlow<List<SolutionItem>> = evaluation
        .filterIsInstance<Resource.Success<Answer>>()
        .combine(memoryCards.filterNot { it.isEmpty() }) { evaluation, memoryCards ->
            mapSolutions(evaluation.data.solutions, memoryCards)
        }
        .stateIn(
            scope = viewModelScope,
            started = sharingStarted,
            initialValue = emptyList(),
        )

    /**
     * Started eagerly, so completion is seen even without outside subscribers. It yields the
     * exercise id only while the found count equals the item count; otherwise it yields null.
     */
    override val exerciseIdIfFilled: StateFlow<Long?> = combine(
        exercise.filterNotNull(),
        foundCardPositions,
    ) { exercise, foundCardPositions ->
        exercise.takeIf { it.memoryItems.size == foundCardPositions.size }?.id
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    init {
        viewModelScope.launch {
            selection
                .map { (firstPosition, secondPosition) ->
                    if (firstPosition == null || secondPosition == null) {
                        emptyList<Pair<Int, CardAnimation>>()
                    } else {
                        // Looks up memoryCards by position, so the card list must already hold the
                        // exercise's items when a pair forms.
                        val firstCard = memoryCards.value[firstPosition]
                        val secondCard = memoryCards.value[secondPosition]
                        playAudio(firstCard, secondCard)
                        // Both cards get the same animation, chosen by whether their pairIds
                        // match.
                        val animation = if (firstCard.item.pairId == secondCard.item.pairId) {
                            AnimationType.CORRECT_ANIMATION
                        } else {
                            AnimationType.INCORRECT_ANIMATION
                        }
                        listOf(
                            firstPosition to CardAnimation(position = firstPosition, animation = animation),
                            secondPosition to CardAnimation(position = secondPosition, animation = animation),
                        )
                    }
                }
                .filter(List<Pair<Int, CardAnimation>>::isNotEmpty)
                .collect { animations ->
                    _cardAnimationsByPosition.update { it + animations }
                    // Resets the selection once the pair is animating. Animating positions are
                    // filtered out of the selection, so neither card can be tapped again until
                    // onAnimationFinished removes its entry.
                    selectedCardPosition.tryEmit(null)
                }
        }
        // Evaluates the exercise once every card has been found
        viewModelScope.launch {
            // distinctUntilChanged keeps the same exercise id from starting the evaluation more
            // than once.
            exerciseIdIfFilled
                .filterNotNull()
                .distinctUntilChanged()
                .collect { onEvaluationRequested() }
        }
    }

    override fun selectCard(position: Int) {
        selectedCardPosition.tryEmit(position)
    }

    override suspend fun vibrateAfterDelay(correct: Boolean) {
        delay(300L)
        vibrator.vibrate(if (correct) VibrationType.CORRECT else VibrationType.INCORRECT)
    }

    override fun markAnimationStarted(animation: CardAnimation) {
        // Matches entries by equality with the given animation, so the caller must pass the value
        // currently in the map. Only that entry changes, to STARTED.
        _cardAnimationsByPosition.update { animations ->
            animations.mapValues { (_, value) ->
                value.takeIf { it != animation } ?: value.copy(state = AnimationState.STARTED)
            }
        }
    }

    override fun stopAudio() {
        audioPlayerViewModel.stopPlayback()
    }

    override fun onAnimationFinished(animation: CardAnimation) {
        // Removing the entry makes the card selectable again. An incorrect card then falls back to
        // its idle or selected state, while a correct card is recorded as found and shown as a
        // placeholder.
        _cardAnimationsByPosition.update { it - animation.position }
        if (animation.animation == AnimationType.CORRECT_ANIMATION) {
            foundCardPositions.update { it + animation.position }
        }
    }

    override fun onEvaluationRequested() {
        viewModelScope.launch {
            // Rebuilds the answer whenever the time, the exercise or the cards change.
            // distinctUntilChanged skips identical answers, flatMapLatest cancels a running
            // evaluation when a newer answer arrives, and Loading(0) is emitted before the first
            // result.
            combine(
                answerTimeInMilliseconds.filterNotNull(),
                exercise.filterNotNull(),
                memoryCards,
            ) { answerTime, exercise, memoryCards ->
                MemoryExerciseAnswer(
                    answerTime,
                    exercise.id,
                    exercise.sessionId,
                    memoryCards.map { it.id }.associateWith { it },
                )
            }.distinctUntilChanged()
                .flatMapLatest(exerciseRepository::evaluate)
                .map<Answer, Resource<Answer>> { Resource.Success(it) }
                .onStart { emit(Resource.Loading(0)) }
                .processErrors()
                .collect { resource ->
                    mutableEvaluation.value = resource
                    // Vibrates only for resources that carry an answer, according to whether the
                    // whole answer is correct.
                    resource.data?.let { answer ->
                        vibrator.vibrate(if (answer.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT)
                    }
                }
        }
    }

    private fun mapMemoryCards(
        memoryItems: List<MemoryItem>?,
        selectedPosition: Int?,
        animationsByPosition: Map<Int, CardAnimation>,
        foundCardPositions: List<Int>,
    ): List<MemoryCard> = memoryItems
        ?.mapIndexed { position, item ->
            val animation = animationsByPosition[position]?.animation
            // The order of these checks sets priority: a running animation beats the found state,
            // which beats selection, which beats the idle look chosen by the item's part.
            val state = when {
                animation == AnimationType.INCORRECT_ANIMATION -> MemoryCardState.INCORRECT
                animation == AnimationType.CORRECT_ANIMATION -> MemoryCardState.CORRECT
                position in foundCardPositions -> MemoryCardState.PLACEHOLDER
                position == selectedPosition -> MemoryCardState.SELECTED
                item.part == MemoryItemPart.FIRST_PART -> MemoryCardState.IDLE_FIRST_PART
                else -> MemoryCardState.IDLE_SECOND_PART
            }
            MemoryCard(item, state)
        }.orEmpty()

    /**
     * Every solution's pairId needs a FIRST_PART card and a SECOND_PART card, and the first part
     * must have text; otherwise first or !! throws.
     */
    private fun mapSolutions(
        solutions: List<SolutionEntry>,
        memoryCards: List<MemoryCard>,
    ): List<SolutionItem> = solutions.map { solution ->
        val firstPart = memoryCards.first {
            it.item.pairId == solution.pairId && it.item.part == MemoryItemPart.FIRST_PART
        }.item
        val secondPart = memoryCards.first {
            it.item.pairId == solution.pairId && it.item.part == MemoryItemPart.SECOND_PART
        }.item
        // Takes the image from the second part and uses the second part's text when the solution
        // carries none.
        SolutionItem(
            solution.pairId,
            secondPart.image?.url,
            firstPart.text!!,
            solution.solution ?: secondPart.text,
        )
    }

    private fun playAudio(
        first: MemoryCard,
        second: MemoryCard,
    ) {
        // Plays the first card's audio when it has some, otherwise the second card's; with
        // neither, nothing plays.
        listOf(first, second).firstOrNull { it.item.audio != null }?.item?.audio?.let {
            audioPlayerViewModel.playAudio(it, true)
        }
    }

}
