package com.belriria.student.feature.gap.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import answer.SubmittedAnswer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The gaps of [sourceText] (each written "___"), the answer given for each and, once checked,
 * which are right. Gaps are indexed from 0 in reading order.
 */
class ExerciseChatModel(scope: CoroutineScope, private val sourceText: String, activateFirstGap: Boolean) {
    private val parts = sourceText.split(GAP)
    val gapCount: Int = parts.size - 1

    private val _activeGapIndex = MutableStateFlow(if (activateFirstGap && gapCount > 0) 0L else null)
    val activeGapIndex: StateFlow<Long?> = _activeGapIndex.asStateFlow()

    private val _selectedAnswerByGapIndex = MutableStateFlow<Map<Long, SubmittedAnswer>>(emptyMap())
    val selectedAnswerByGapIndex: StateFlow<Map<Long, SubmittedAnswer>> = _selectedAnswerByGapIndex.asStateFlow()

    private val results = MutableStateFlow<Map<Long, Boolean>>(emptyMap())

    /** The text with each gap's answer (or the blank) underlined, the active gap marked, checked ones coloured. */
    val solvingFieldText: StateFlow<CharSequence?> =
        combine(_activeGapIndex, _selectedAnswerByGapIndex, results) { active, answers, results ->
            val text = SpannableStringBuilder(parts[0])
            for (gap in 0 until gapCount.toLong()) {
                val start = text.length
                text.append(answers[gap]?.text ?: GAP)
                text.setSpan(UnderlineSpan(), start, text.length, 0)
                when {
                    results[gap] != null -> text.setSpan(ForegroundColorSpan(if (results[gap] == true) RIGHT else WRONG), start, text.length, 0)
                    gap == active -> text.setSpan(BackgroundColorSpan(ACTIVE), start, text.length, 0)
                }
                if (gap == active) text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, 0)
                text.append(parts[gap.toInt() + 1])
            }
            text as CharSequence
        }.stateIn(scope, SharingStarted.Eagerly, sourceText)

    /** Makes gap [index] the one the input writes into; there is no choosing once checked. */
    fun selectGap(index: Int) {
        if (index in 0 until gapCount && results.value.isEmpty()) _activeGapIndex.value = index.toLong()
    }

    fun clearActiveGap() {
        _activeGapIndex.value = null
    }

    /** Gives the active gap [answer], then moves on to the next empty gap, or to none when all are filled. */
    fun submitAnswer(answer: SubmittedAnswer) {
        val gap = _activeGapIndex.value ?: return
        val answers = _selectedAnswerByGapIndex.value + (gap to answer)
        _selectedAnswerByGapIndex.value = answers
        _activeGapIndex.value = (1 until gapCount).map { (gap + it) % gapCount }.firstOrNull { it !in answers }
    }

    /** Marks each gap right or wrong, by gap index. */
    fun showResults(results: Map<Long, Boolean>) {
        _activeGapIndex.value = null
        this.results.value = results
    }

    private companion object {
        const val GAP = "___"
        val RIGHT = Color.rgb(0x2E, 0x7D, 0x32)
        val WRONG = Color.rgb(0xC6, 0x28, 0x28)
        val ACTIVE = Color.rgb(0xFF, 0xF5, 0x9D)
    }
}
