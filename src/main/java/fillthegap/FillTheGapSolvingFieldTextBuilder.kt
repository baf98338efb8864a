package fillthegap

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.core.content.ContextCompat
import answer.AnswerItem
import answer.AnswerState
import com.belriria.student.R
import dagger.internal.Factory
import javax.inject.Provider

/** A gap in an exercise's text: three or more underscores. */
val GAP = Regex("_{3,}")

/** Writes the text of a fill-the-gap exercise with the answers placed in its gaps. */
interface FillTheGapSolvingFieldTextBuilder {
    /** [text] with each gap showing the answer of [gaps] at its index, marked by its state; an empty gap stays as it is. */
    fun build(text: String, gaps: List<AnswerItem?>): CharSequence
}

class FillTheGapSolvingFieldTextBuilderImpl(
    private val contextProvider: FillTheGapContextProvider
) : FillTheGapSolvingFieldTextBuilder {
    override fun build(text: String, gaps: List<AnswerItem?>): CharSequence {
        val result = SpannableStringBuilder()
        var end = 0
        GAP.findAll(text).forEachIndexed { index, gap ->
            result.append(text, end, gap.range.first)
            val answer = gaps.getOrNull(index)
            if (answer == null) {
                result.append(gap.value)
            } else {
                val start = result.length
                result.append(answer.answer.text)
                contextProvider.context?.let {
                    result.setSpan(BackgroundColorSpan(ContextCompat.getColor(it, answer.state.color())), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            end = gap.range.last + 1
        }
        return result.append(text, end, text.length)
    }

    private fun AnswerState.color() = when (this) {
        AnswerState.CORRECT -> R.color.answer_correct
        AnswerState.INCORRECT -> R.color.answer_incorrect
        else -> R.color.answer_selected
    }
}

class FillTheGapSolvingFieldTextBuilderImplFactory(
    private val contextProvider: Provider<FillTheGapContextProvider>
) : Factory<FillTheGapSolvingFieldTextBuilderImpl> {
    override fun get(): FillTheGapSolvingFieldTextBuilderImpl = FillTheGapSolvingFieldTextBuilderImpl(contextProvider.get())
}
