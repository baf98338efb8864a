package app.memory.exercise

/** A card of the memory grid in its current [state]. */
data class MemoryCard(val item: MemoryItem, val state: MemoryCardState) {
    val id: Long get() = item.id
}

enum class MemoryCardState { IDLE_FIRST_PART, IDLE_SECOND_PART, SELECTED, CORRECT, INCORRECT, PLACEHOLDER }

/** The animation of the card at [position] after its pair was turned; it runs once, when [state] is PENDING. */
data class CardAnimation(
    val position: Int,
    val animation: AnimationType,
    val state: AnimationState = AnimationState.PENDING
)

enum class AnimationType { CORRECT_ANIMATION, INCORRECT_ANIMATION }

enum class AnimationState { PENDING, STARTED }

/** A found pair with its [solution], the translation where the backend gives one. */
data class SolutionItem(val pairId: Long, val imageUrl: String?, val text: String, val solution: String?)

/** No card selected: the previous and the current selected positions. */
internal val emptySelection: Pair<Int?, Int?> = null to null
