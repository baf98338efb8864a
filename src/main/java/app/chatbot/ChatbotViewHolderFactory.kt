package app.chatbot

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.memory.exercise.MemoryExerciseItemBinder
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import recycler.BindingViewHolder
import kotlin.jvm.functions.Function2

// 0: ChatbotFragment items / other: MemoryExerciseFragment items
class ChatbotViewHolderFactory(
    val fragment: BaseFragment,
    val view: RecyclerView,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Casts throw if a parent is not a ViewGroup or a view type is not an Int.
                val parent = p1 as ViewGroup
                val viewType = p2 as Int

                // layout resource for each chatbot item view type
                val layoutId = when (viewType) {
                    0 -> 2131558584
                    1 -> 2131558585
                    2 -> 2131558589
                    3 -> 2131558588
                    4 -> 2131558586
                    5 -> 2131558587
                    6 -> 2131558579
                    else -> throw IllegalArgumentException("Wrong itemView type")
                }

                // Kind 0 must be built with a ChatbotFragment, or this cast throws.
                val chatbotFragment = fragment as ChatbotFragment
                val binder = ChatbotItemBinder(0, chatbotFragment, view)
                return BindingViewHolder(parent, layoutId, binder)
            }
            else -> {
                // This branch ignores viewType, so every item gets the same layout.
                val parent = p1 as ViewGroup

                val memoryFragment = fragment as MemoryExerciseFragment
                val binder = MemoryExerciseItemBinder(memoryFragment, view)
                return BindingViewHolder(parent, 2131558625, binder)
            }
        }
    }
}
