package app.memory.exercise

import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.Image

/** One card of a memory exercise: one [part] of pair [pairId], shown as [text] or [image]. */
data class MemoryItem(
    val id: Long,
    val pairId: Long,
    val part: MemoryItemPart,
    val text: String?,
    val image: Image?,
    val audio: Audio?
)

enum class MemoryItemPart { FIRST_PART, SECOND_PART }
