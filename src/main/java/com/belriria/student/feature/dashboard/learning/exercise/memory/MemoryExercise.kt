package com.belriria.student.feature.dashboard.learning.exercise.memory

import app.memory.exercise.MemoryItem
import com.belriria.student.model.learning.exercise.Exercise

/** Memory: turning cards to find the two parts of each pair. */
data class MemoryExercise(
    override val id: Long,
    override val sessionId: String,
    val memoryItems: List<MemoryItem>
) : Exercise()
