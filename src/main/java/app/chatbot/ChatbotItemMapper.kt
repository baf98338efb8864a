/*
 * Picks one of four conversions by kind: a chatbot item's id, a source item passed through
 * SourceItemMapper, a toggle state copied with false, or whether an exercise action is Selected.
 */
package app.chatbot

import app.exercise.ExerciseAction
import app.mapping.SourceItem
import app.mapping.SourceItemMapper
import app.ui.ToggleState
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotItem
import kotlin.jvm.functions.Function1

class ChatbotItemMapper(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as ChatbotItem
                return item.id
            }
            1 -> {
                val semantics = p1 as SourceItem
                return SourceItemMapper.map(semantics)
            }
            2 -> {
                val goal = p1 as ToggleState
                return goal.copy(false)
            }
            else -> {
                // Any kind other than 0, 1 and 2 ends up here and returns a Boolean.
                val exercise = p1 as ExerciseAction
                return exercise is ExerciseAction.Selected
            }
        }
    }
}
